/*
 * Receives one result of type T, or the Throwable that failed.
 */
package futures

interface ResultCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(t: Throwable)
}
