package keys

object KeyIds {

    /** The key named by [id]. */
    @JvmStatic
    fun forId(id: Int): String = "key_$id"
}
