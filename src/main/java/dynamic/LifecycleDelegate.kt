package dynamic

/** The object a DeferredHelper forwards lifecycle work to once it exists. */
interface LifecycleDelegate
