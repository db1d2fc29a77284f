package unnamed

import android.content.Context
import androidx.activity.ComponentActivity

/** The same runtime-permission helper as [PermissionUtil], under its other names. */
object PermissionUtils {

    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { PermissionUtil.isGranted(context, it) }

    @JvmStatic
    fun with(activity: ComponentActivity): PermissionRequest = PermissionUtil.with(activity)
}
