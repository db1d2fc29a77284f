package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import java.util.Collections
import java.util.WeakHashMap

/**
 * The pages' busy indicators: spinning loading icons (the three start/stop pairs are one
 * spinner) and looping Lottie views. [resetAll] and [onDestroy] stop every one still running.
 */
object AdManager2 {

    private const val LOTTIE_SPIN_MS = 1500L

    private val running: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())

    fun startAnim(view: ImageView, durationMs: Int) = spin(view, durationMs.toLong())

    fun stopAnim(view: ImageView) = stop(view)

    fun startRotate(view: ImageView, durationMs: Long) = spin(view, durationMs)

    fun stopRotate(view: ImageView) = stop(view)

    fun startLoading(view: ImageView, durationMs: Int) = spin(view, durationMs.toLong())

    fun stopLoading(view: ImageView) = stop(view)

    /** Loops the view's animation; a view with no animation set spins its image instead. */
    fun playLottie(view: LottieAnimationView) {
        if (view.composition != null) {
            view.repeatCount = ValueAnimator.INFINITE
            view.playAnimation()
            running.add(view)
        } else {
            spin(view, LOTTIE_SPIN_MS)
        }
    }

    fun resetAll() {
        running.toList().forEach { stop(it) }
    }

    fun onDestroy() = resetAll()

    /** One turn every [durationMs], repeated until stopped. */
    private fun spin(view: View, durationMs: Long) {
        val turn = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = durationMs
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
        view.startAnimation(turn)
        running.add(view)
    }

    private fun stop(view: View) {
        view.clearAnimation()
        if (view is LottieAnimationView) view.cancelAnimation()
        running.remove(view)
    }
}
