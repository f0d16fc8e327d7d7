package futures

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Holds the completer of the future it was attached to. */
class FutureChain {
    @JvmField
    var completer: CallbackToFutureAdapter.Completer<Any?>? = null
}
