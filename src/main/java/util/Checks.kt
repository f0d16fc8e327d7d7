package util

object Checks {

    /** Throws IllegalStateException with [message] when [cond] is false. */
    @JvmStatic
    fun checkState(cond: Boolean, message: String) {
        if (!cond) throw IllegalStateException(message)
    }
}
