/*
 * Accepts one value of type T, handed over by its caller.
 */
package util

fun interface ValueConsumer<T> {
    fun accept(value: T)
}
