/*
 * Coroutine with no result that passes each job exception it handles to ErrorReporter, together
 * with its context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
internal open class ErrorReportingTask(
	context: CoroutineContext,
	active: Boolean
) : AbstractCoroutine<Unit>(context, true, active) {
	override fun handleJobException(exception: Throwable): Boolean {
		ErrorReporter.report(context, exception)
		// Returning true marks the exception as handled.
		return true
	}
}
