package capture

import impl.MetadataBundle

/** Fixed info of a captured image: its tag, metadata and timestamp (ns). */
class ImmutableInfo(val tag: Any?, val metadata: MetadataBundle, val timestamp: Long)
