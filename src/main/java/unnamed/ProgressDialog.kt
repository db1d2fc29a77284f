package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A centred dialog showing the layout given to its constructor; subclasses bind their views in
 * [initView]. The layout id is kept in the arguments, so a dialog rebuilt by the system shows it
 * again.
 */
open class ProgressDialog() : DialogFragment() {

    constructor(layoutId: Int) : this() {
        arguments = Bundle().apply { putInt(ARG_LAYOUT_ID, layoutId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutId = arguments?.getInt(ARG_LAYOUT_ID) ?: 0
        return if (layoutId == 0) null else inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Binds the inflated layout; called once the view exists. */
    open fun initView(viewLayout: View) {
    }

    private companion object {
        const val ARG_LAYOUT_ID = "layout_id"
    }
}
