package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ResumeWithResultOnCancel<T>(
    @JvmField val continuation: PendingContinuation<T>
) : X7uHhmj() {
    override fun invoke(cause: Throwable?) {
        val state = Pk().ff7vY()
        // A wRsUEQdK state resumes with its stored exception. Any other state is unboxed as T.
        if (state is wRsUEQdK) {
            continuation.resumeWithException(state.PB8ehzBF)
        } else {
            continuation.resume(state.unbox<T>())
        }
    }
}
