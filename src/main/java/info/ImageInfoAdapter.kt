package info

import capture.ImmutableInfo

/** Image info read from [info]. */
class ImageInfoAdapter(val info: ImmutableInfo) {
    fun timestamp(): Long = info.timestamp
}
