package motion

/** Holds the value a SpringMotion animates. */
class ValueHolder {
    @JvmField
    var value = 0f
}
