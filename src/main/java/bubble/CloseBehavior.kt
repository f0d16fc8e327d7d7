package bubble

/** Dynamic: the close bubble follows the bubble. Fixed: the bubble jumps onto a resting close bubble. */
enum class CloseBehavior {
    DYNAMIC_CLOSE_BUBBLE,
    FIXED_CLOSE_BUBBLE
}
