package core

/** State of a store; [version] orders loaded data. */
sealed class StoreState(@JvmField val version: Int)

/** Nothing read yet. */
object UninitializedState : StoreState(-1)

/** Data loaded at [version]. */
class DataState(version: Int) : StoreState(version)

/** The last read failed. */
class ReadErrorState(version: Int) : StoreState(version)

/** The store is closed for good; its version is above any data's. */
class FinalState : StoreState(Int.MAX_VALUE)
