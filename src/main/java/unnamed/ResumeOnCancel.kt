/*
 * Job handler that resumes the stored continuation with Unit, whatever the cause.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ResumeOnCancel(
    @JvmField val continuation: Continuation<Unit>
) : JobNode() {
    override fun invoke(cause: Throwable?) {
        continuation.resume(Unit)
    }
}
