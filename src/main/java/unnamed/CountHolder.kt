/*
 * Countable holding a fixed count; reset does nothing, so count never changes.
 */
package unnamed

class CountHolder(
    override val count: Int
) : Countable {
    override fun reset() {

    }
}
