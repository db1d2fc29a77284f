/*
 * Checks whether one runtime permission is granted through the platform, and hands out a request
 * helper bound to one activity.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

/** Runtime permissions: checks, and requests through [PermissionRequest]. */
object PermissionUtil {

    /**
     * True only for PERMISSION_GRANTED; a denied permission gives false.
     */
    @JvmStatic
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun with(activity: ComponentActivity): PermissionRequest = PermissionRequest(activity)
}
