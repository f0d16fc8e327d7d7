/*
 * Hears a SpringMotion's value; doFrame calls it on every frame.
 */
package motion

interface ValueListener {
    fun onValueChanged(newValue: Float)
}
