package unnamed

/** Outcome of a [PermissionRequest] made with `PermissionUtils.with(..).permissions(..).request(listener)`. */
interface PermissionListener {

    /** Some were granted; [allPermissionsGranted] when none is missing. */
    fun onGranted(grantedPermissions: List<String>, allPermissionsGranted: Boolean)

    /** Some were refused; [hasPermanentlyDenied] when the system will not ask again for one of them. */
    fun onDenied(deniedPermissions: List<String>, hasPermanentlyDenied: Boolean) {}
}
