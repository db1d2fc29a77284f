package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Runs the ad start-up steps one after another on an activity; when all are done the
 * [listenerHolder]'s listeners are told.
 */
class AdLoader(val listenerHolder: AdListenerHolder) {

    /** One start-up step. It calls `next` once when done (it may wait, e.g. for a dialog). */
    interface Step {
        fun run(activity: FragmentActivity, next: () -> Unit)
    }

    private val steps = ArrayDeque<Step>()
    private var running = false

    infix fun addStep(step: Step): AdLoader {
        steps.addLast(step)
        return this
    }

    infix fun start(activity: FragmentActivity) {
        if (running) return
        running = true
        runNext(activity)
    }

    private fun runNext(activity: FragmentActivity) {
        if (activity.isFinishing || activity.isDestroyed) {
            steps.clear()
            running = false
            return
        }
        val step = steps.removeFirstOrNull()
        if (step == null) {
            running = false
            listenerHolder.notifyFinished(activity)
            return
        }
        var done = false
        step.run(activity) {
            if (!done) {
                done = true
                runNext(activity)
            }
        }
    }
}
