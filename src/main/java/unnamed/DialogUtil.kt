package unnamed

import android.app.Activity
import android.app.Dialog

/** Confirm dialogs: the same as [DialogHelper]'s. */
object DialogUtil {

    /** Shows [message] with 确定 and 取消; 确定 runs [onConfirm]. Returns the shown dialog. */
    fun showConfirmDialog(activity: Activity, message: String, onConfirm: () -> Unit): Dialog =
        DialogHelper.showCloseConfirmDialog(activity, message, onConfirm)
}
