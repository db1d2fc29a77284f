/*
 * Abstract hooks that ask a source for its waiting continuations and whether it is ready.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class AsyncResolver<F> {

    abstract fun resolveWaiters(source: F): Array<Continuation<Unit>>?

    abstract fun isReady(source: F): Boolean

}
