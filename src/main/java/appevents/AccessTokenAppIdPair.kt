package appevents

/** Key of an app's pending events: the access token (null when none) and the application id. */
data class AccessTokenAppIdPair(val accessTokenString: String?, val applicationId: String)
