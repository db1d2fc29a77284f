package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.bjsk.intelligent.R

/** The app's small dialogs. Confirm dialogs run their action on the positive button only. */
object DialogHelper {

    /** Shows and returns a spinner that cannot be cancelled; the caller dismisses it. */
    fun createLoadingDialog(context: Context): Dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        show()
    }

    /** Tells that a permission was refused for good: 去设置 runs [onSettings], 取消 runs [onCancel]. */
    fun showSettingsDialog(activity: Activity, onSettings: () -> Unit, onCancel: () -> Unit): Dialog =
        AlertDialog.Builder(activity)
            .setTitle("权限被拒绝")
            .setMessage("所需权限已被禁止，请在系统设置中开启后再使用此功能")
            .setCancelable(false)
            .setPositiveButton("去设置") { _, _ -> onSettings() }
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .show()

    /** Asks before closing something; 确定 runs [onConfirm]. */
    fun showCloseConfirmDialog(activity: Activity, message: String, onConfirm: () -> Unit): Dialog =
        confirm(activity, message, "确定", onConfirm)

    /** Asks before opening the WiFi guard for [ssid]; 开启 runs [onConfirm]. */
    fun showOpenConfirmDialog(activity: Activity, ssid: String, onConfirm: () -> Unit): Dialog =
        confirm(activity, "确定为「$ssid」开启WiFi保镖吗？开启后将持续守护该WiFi的安全。", "开启", onConfirm)

    /** Explains where to find a WiFi's MAC address. */
    fun showMacAddrIntroDialog(activity: Activity): Dialog =
        AlertDialog.Builder(activity)
            .setTitle("如何查看MAC地址")
            .setMessage(
                "MAC地址是路由器的物理地址，格式如 AA:BB:CC:DD:EE:FF。\n" +
                    "可在路由器底部的标签上找到，或登录路由器管理页面查看。"
            )
            .setPositiveButton("知道了", null)
            .show()

    private fun confirm(activity: Activity, message: String, positive: String, onConfirm: () -> Unit): Dialog =
        AlertDialog.Builder(activity)
            .setTitle("温馨提示")
            .setMessage(message)
            .setPositiveButton(positive) { _, _ -> onConfirm() }
            .setNegativeButton("取消", null)
            .show()
}
