package bubble

/** End of the snap onto the close target: the drag controller already set the bubble's position. */
class TrashSnapEndListener : Runnable {
    override fun run() {}
}
