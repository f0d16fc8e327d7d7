package core

/** An action run against a store in a scope; returns what the action produces. */
interface StoreAction {
    fun run(scope: StoreScope): Any?
}
