package unnamed

// A list holder is null (empty), a single element, or an ArrayList of elements.
object ListUtils {
    @JvmStatic
    fun wrap(list: Any? = null): Any? = list

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <E> appendToList(list: Any?, t: E): Any? = if (list == null) wrap(t)
    else if (list is ArrayList<*>) wrap((list as ArrayList<E>).apply {
        add(
            t
        )
    })
    else wrap(ArrayList<E>(4).apply { add(list as E); add(t) })
}
