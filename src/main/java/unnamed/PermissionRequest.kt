package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * One runtime-permission request of [activity], through the activity's result registry.
 * Permissions already granted are not asked again. When some are refused and [onExplainReason]
 * was given, it runs once with the refused ones; its [ExplainScope] may show a reason dialog
 * whose positive button asks again (or opens the app's settings page when the system will not
 * ask again). The result is delivered once, on the main thread.
 */
class PermissionRequest internal constructor(private val activity: ComponentActivity) {

    private val permissions = LinkedHashSet<String>()
    private var explainReason: ((scope: ExplainScope, deniedList: List<String>) -> Unit)? = null

    fun permission(vararg names: String) = apply { permissions.addAll(names) }

    fun permissions(vararg names: String) = permission(*names)

    fun onExplainReason(block: (scope: ExplainScope, deniedList: List<String>) -> Unit) =
        apply { explainReason = block }

    /** [callback] gets (all granted, granted ones, refused ones). */
    fun request(callback: (allGranted: Boolean, grantedList: List<String?>, deniedList: List<String?>?) -> Unit) {
        start { granted, denied -> callback(denied.isEmpty(), granted, denied) }
    }

    /** [listener] hears onGranted when any is granted and onDenied when any is refused. */
    fun request(listener: PermissionListener) {
        start { granted, denied ->
            if (granted.isNotEmpty() || denied.isEmpty()) listener.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) {
                listener.onDenied(denied, denied.any { !canAskAgain(it) })
            }
        }
    }

    private fun start(done: (granted: List<String>, denied: List<String>) -> Unit) {
        val finisher = Finisher(done)
        if (denied().isEmpty()) {
            finisher.finish()
            return
        }
        ask(denied()) {
            val refused = denied()
            val reason = explainReason
            if (refused.isEmpty() || reason == null) {
                finisher.finish()
            } else {
                val scope = ExplainScope(finisher)
                reason(scope, refused)
                if (!scope.dialogShown) finisher.finish()
            }
        }
    }

    private fun denied(): List<String> = permissions.filterNot { PermissionUtil.isGranted(activity, it) }

    private fun canAskAgain(permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    private fun ask(names: List<String>, then: () -> Unit) {
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = activity.activityResultRegistry.register(
            "permission_request_" + requestCount.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher.unregister()
            then()
        }
        launcher.launch(names.toTypedArray())
    }

    /** Delivers the current grant state once. */
    internal inner class Finisher(private val done: (List<String>, List<String>) -> Unit) {
        private var finished = false

        fun finish() {
            if (finished) return
            finished = true
            val refused = denied()
            done(permissions.filterNot { it in refused }, refused)
        }
    }

    /** Given to the explain-reason callback. */
    inner class ExplainScope internal constructor(private val finisher: Finisher) {

        internal var dialogShown = false

        /**
         * Shows [message]; [positiveText] asks again for [permissions] (or opens the app's
         * settings page when the system will not ask again), [negativeText] gives up.
         */
        fun showRequestReasonDialog(
            permissions: List<String>,
            message: String,
            positiveText: String,
            negativeText: String
        ) {
            dialogShown = true
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(positiveText) { _, _ ->
                    if (permissions.any { !canAskAgain(it) }) {
                        activity.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.packageName, null)
                            )
                        )
                        finisher.finish()
                    } else {
                        ask(permissions) { finisher.finish() }
                    }
                }
                .setNegativeButton(negativeText) { _, _ -> finisher.finish() }
                .setOnCancelListener { finisher.finish() }
                .show()
        }
    }

    private companion object {
        val requestCount = AtomicInteger()
    }
}
