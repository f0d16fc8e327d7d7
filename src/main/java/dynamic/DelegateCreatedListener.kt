/*
 * Callback handed the lifecycle delegate once it has been created.
 */
package dynamic

interface DelegateCreatedListener {
    fun onDelegateCreated(delegate: LifecycleDelegate)
}
