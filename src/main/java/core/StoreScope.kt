package core

/** The scope a store action runs in. */
class StoreScope
