package providers

/** Gives a value when invoked. */
fun interface ValueSource {
    fun invoke(): Any?
}
