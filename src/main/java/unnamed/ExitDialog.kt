/*
 * Builds its title, message and both buttons in the initializer, so a caller only constructs and
 * shows it; cancelling leaves the activity running.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** Asks whether to leave the app; "退出" finishes [activity]. */
class ExitDialog(private val activity: Activity) : AlertDialog(activity) {
    init {
        setTitle("退出应用")
        setMessage("确定要退出吗？")
        setButton(DialogInterface.BUTTON_POSITIVE, "退出") { _, _ -> activity.finish() }
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消") { _, _ -> dismiss() }
    }
}
