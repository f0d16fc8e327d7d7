package impl

/** Capture metadata attached to an image; [EMPTY] carries none. */
class MetadataBundle private constructor() {
    companion object {
        @JvmField
        val EMPTY = MetadataBundle()
    }
}
