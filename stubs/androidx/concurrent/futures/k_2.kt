// Stand-in for concurrent-futures' obfuscated completer wrapper: a sets, b cancels, c fails.
package androidx.concurrent.futures

class k_2(private val completer: CallbackToFutureAdapter.Completer<Any?>) {
    fun a(value: Any?) = completer.set(value)

    fun b() = completer.setCancelled()

    fun c(error: Throwable) = completer.setException(error)
}
