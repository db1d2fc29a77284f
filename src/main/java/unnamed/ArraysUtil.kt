package unnamed

object ArraysUtil {

    /** Copies the array into a new ArrayList, keeping the order. */
    fun <T> toArrayList(array: Array<T>): ArrayList<T> = ArrayList(array.asList())
}
