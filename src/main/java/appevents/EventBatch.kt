package appevents

/** Events read back from storage, grouped by the pair they were logged under. */
class EventBatch(@JvmField val events: Map<AccessTokenAppIdPair, List<AppEvent>>)
