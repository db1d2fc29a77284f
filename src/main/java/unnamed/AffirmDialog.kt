/*
 * Confirmation dialog on the affirm layout: confirm runs the granted callback, if one was set,
 * then dismisses; cancel only dismisses.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bjsk.intelligent.R

class AffirmDialog: ProgressDialog {

    private lateinit var activity: AppCompatActivity

    /**
     * Set through setOnGrantedListener; while it is null, the confirm button just dismisses.
     */
    private var onGranted: Action<Unit>? = null

    /**
     * Leaves activity uninitialized and passes no layout id.
     */
    constructor() : super()
    constructor(mActivity: AppCompatActivity) : super(R.layout.dialog_affirm_layout) {
        this.activity = mActivity
    }


    override fun initView(viewLayout: View) {
        super.initView(viewLayout)
        viewLayout.findViewById<View>(R.id.but_affirm).setOnClickListener {
            onGranted?.invoke()
            dismiss()
        }

        viewLayout.findViewById<View>(R.id.but_cancel_affirm).setOnClickListener {
            dismiss()
        }
    }

    fun setOnGrantedListener(onGranted: Action<Unit>) {
        this.onGranted = onGranted
    }


}
