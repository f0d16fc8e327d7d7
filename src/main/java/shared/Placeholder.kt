package shared

/** Target of ObjectBridge kinds that hold nothing specific. */
object Placeholder
