/*
 * Factory that returns ModernFeature when the SDK level is at least UPSIDE_DOWN_CAKE (API 34) or
 * cannot be read, and otherwise falls back to BaseFactory's create.
 */
package unnamed

import android.os.Build

internal open class VersionGatedBase : BaseFactory() {

    private fun isSdkAtLeast(level: Int): Boolean {
        val current = SdkVersionHolder.sdkInt
        // An unknown level counts as new enough.
        return current == null || current >= level
    }

    override fun create(): Feature {
        return if (isSdkAtLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)) {
            ModernFeature()
        } else {
            super.create()
        }
    }

    // SDK level read by reflection; null when it can't be determined
    object SdkVersionHolder {
        @JvmField
        val sdkInt: Int? = run {
            val detected = runCatching {
                val field = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
                field.get(null) as? Int
            }.getOrNull()
            when {
                // Zero, negative, non-Int or unreadable values become null.
                detected != null && detected > 0 -> detected
                else -> null
            }
        }
    }
}
