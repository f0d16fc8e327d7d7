package records

import client.ChildRecord
import items.ChildInfo

/** A version with two child parts (the default type). */
class CompositeRecord(val version: Int, val message: ChildInfo?, val status: ChildRecord?)
