/*
 * One-argument function type mapping a P1 value to R.
 */
package unnamed

interface Transform<P1, R> : Function<R> {


    fun invoke(value: P1): R

}
