package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// Supertypes and members named by the library-internal pieces of this package (BufferedChannel,
// ErrorReportingTask, ResumeOnCancel, ResumeWithResultOnCancel, CountHolder, Transform,
// VersionGatedBase, BaseStub). Nothing else in the app uses them.

/** Sending side of a channel of [E]. */
interface T9E076klqN<E>

/** Receiving side of a channel of [E]. */
interface JAGlB1MS<E>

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

/** A task running in [context]; [oqpUtesx68] is told of a failure and says whether it was handled. */
abstract class uNDelXdYQ<T>(
    val context: CoroutineContext,
    val initParentJob: Boolean,
    val active: Boolean
) {
    open fun oqpUtesx68(exception: Throwable): Boolean = false
}

/** Reports a task's failure to the context's exception handler, else to the thread's. */
object ErrorReporter {
    fun report(context: CoroutineContext, exception: Throwable) {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, exception)
        } else {
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
        }
    }
}

/** A completion handler: [invoke] runs with the cause; [Pk] gives the completed owner's state. */
abstract class X7uHhmj {

    /** Final state of the owner: a [wRsUEQdK] on failure, else the value. */
    @Volatile
    var state: Any? = null

    fun Pk(): X7uHhmj = this

    fun ff7vY(): Any? = state

    abstract fun invoke(cause: Throwable?)
}

/** A suspended caller waiting for a [T]. */
interface PendingContinuation<T> : Continuation<T>

/** A failed final state holding its exception. */
class wRsUEQdK(@JvmField val PB8ehzBF: Throwable)

/** A stored final state read back as [T]. */
@Suppress("UNCHECKED_CAST")
fun <T> Any?.unbox(): T = this as T

/** Something that counts and can be reset. */
interface Countable {
    val count: Int
    fun reset()
}

/** A function's result side. */
interface I6df<R>

/** A platform feature; [BaseFactory] makes the plain one. */
open class Feature

/** The feature used on newer platforms. */
class ModernFeature : Feature()

open class BaseFactory {
    open fun create(): Feature = Feature()
}

open class BaseComponent
