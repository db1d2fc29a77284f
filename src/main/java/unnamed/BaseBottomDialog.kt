package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/**
 * A dialog that sits at the bottom of the screen and shows the layout given to its constructor.
 * Subclasses bind their views in [onBindView].
 */
open class BaseBottomDialog() : DialogFragment() {

    private var layoutId: Int = 0
    private var cancelOnTouchOutside = true

    constructor(layoutId: Int) : this() {
        this.layoutId = layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A dialog rebuilt by the system has lost its layout id and shows nothing.
        if (layoutId == 0) return null
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindView(view)
    }

    override fun onStart() {
        super.onStart()
        if (layoutId == 0) {
            dismissAllowingStateLoss()
            return
        }
        dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    /** Binds the inflated layout; called once the view exists. */
    open fun onBindView(viewLayout: View) {
    }

    /** Whether a tap outside the dialog closes it. */
    fun cancelOutside(cancel: Boolean) {
        cancelOnTouchOutside = cancel
        dialog?.setCanceledOnTouchOutside(cancel)
    }
}
