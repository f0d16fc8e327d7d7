package records

/** Strings under a tag (type 17). */
class TaggedList(val items: List<String>?, val tag: String?)
