package registry

/** Registry of items; the target of ObjectBridge(5). */
class ItemRegistry
