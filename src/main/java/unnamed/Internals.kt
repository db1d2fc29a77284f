package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

// Supertypes and members named by the library-internal pieces of this package (BufferedChannel,
// ErrorReportingTask, ResumeOnCancel, ResumeWithResultOnCancel, CountHolder, VersionGatedBase,
// BaseStub). Nothing else in the app uses them.

/** Integer settings read from JVM system properties. */
object SystemProperties {

    /** The property [name] as an Int, [default] when unset; it must lie in [min]..[max]. */
    fun getIntProperty(name: String, default: Int, min: Int, max: Int): Int {
        val value = System.getProperty(name)?.let {
            it.toIntOrNull() ?: error("System property '$name' has unrecognized value '$it'")
        } ?: default
        require(value in min..max) { "System property '$name' should be in range $min..$max, but is '$value'" }
        return value
    }
}

/** Reports a task's failure to the context's exception handler, else to the thread's (kotlinx's own). */
@OptIn(InternalCoroutinesApi::class)
object ErrorReporter {
    fun report(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)
}

/** A completion handler: [invoke] runs with the cause; [job] gives the completed owner. */
abstract class JobNode {

    /** Final state of the owner: a [CompletedExceptionally] on failure, else the value. */
    @Volatile
    var state: Any? = null

    fun job(): JobNode = this

    abstract fun invoke(cause: Throwable?)
}

/** A suspended caller waiting for a [T]. */
interface PendingContinuation<T> : Continuation<T>

/** A failed final state holding its exception. */
class CompletedExceptionally(@JvmField val cause: Throwable)

/** A stored final state read back as [T]. */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.unbox(): T = this as T

/** Something that counts and can be reset. */
interface Countable {
    val count: Int
    fun reset()
}

/** A platform feature; [BaseFactory] makes the plain one. */
open class Feature

/** The feature used on newer platforms. */
class ModernFeature : Feature()

open class BaseFactory {
    open fun create(): Feature = Feature()
}

open class BaseComponent
