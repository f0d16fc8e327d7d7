package util

object ErrorFormat {
    /** Class name and message, for the log. */
    fun describe(e: Throwable): String = "${e.javaClass.name}: ${e.message}"
}
