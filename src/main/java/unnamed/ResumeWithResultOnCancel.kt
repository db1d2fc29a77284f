package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ResumeWithResultOnCancel<T>(
    @JvmField val continuation: PendingContinuation<T>
) : JobNode() {
    override fun invoke(cause: Throwable?) {
        val state = job().state
        // A CompletedExceptionally state resumes with its stored exception. Any other state is unboxed as T.
        if (state is CompletedExceptionally) {
            continuation.resumeWithException(state.cause)
        } else {
            continuation.resume(state.unbox<T>())
        }
    }
}
