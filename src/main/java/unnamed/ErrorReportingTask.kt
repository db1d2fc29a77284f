package unnamed

import kotlin.coroutines.CoroutineContext

internal open class ErrorReportingTask(
	context: CoroutineContext,
	active: Boolean
) : uNDelXdYQ<Unit>(context, true, active) {
	/**
	 * Every exception goes to ErrorReporter, and returning true marks it as handled.
	 */
	override fun oqpUtesx68(exception: Throwable): Boolean {
		ErrorReporter.report(context, exception)
		return true
	}
}
