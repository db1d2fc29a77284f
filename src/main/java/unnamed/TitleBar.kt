package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.jallenia.base.util.BarUtil

/**
 * The pages' shared title bar (back icon, title, right action), drawn under the status bar.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /** Moves the bar's content below the status bar; a bar already moved stays as it is. */
    fun initTitleBar() {
        BarUtil.moveBelowStatusBar(this)
    }
}
