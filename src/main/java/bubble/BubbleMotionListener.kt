package bubble

/** Gestures on the bubble, in raw screen coordinates. */
interface BubbleMotionListener {
    fun onDown(x: Float, y: Float)
    fun onMove(x: Float, y: Float)
    fun onUp(x: Float, y: Float)
    fun onTap()
}
