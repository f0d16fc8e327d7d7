/*
 * Receives new values of type T, or an error in their place.
 */
package impl

interface DataObserver<T> {
    fun onNewData(value: T)
    fun onError(t: Throwable)
}
