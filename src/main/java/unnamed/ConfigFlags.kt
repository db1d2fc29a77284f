package unnamed

/**
 * Skin and feature switches of the product builds that share this code; the values below are
 * this build's, all in one place.
 */
object ConfigFlags {

    // Theme of the settings/about/feedback title bars and of a few pages.
    fun isDarkTheme(): Boolean = false
    fun isDarkMode(): Boolean = false
    fun isNightMode(): Boolean = false

    /** About page shows the channel on its own line. */
    fun isSpecialChannel(): Boolean = false

    // Skins of the WiFi guard page.
    fun isGuardOn(): Boolean = false
    fun isGuardIdle(): Boolean = false
    fun isGuardActive(): Boolean = false
    fun isGuardPending(): Boolean = false

    // Skins of the signal enhance page and its result.
    fun isSignalGood(): Boolean = false
    fun isSignalBad(): Boolean = false
    fun isRiskyWifi(): Boolean = false
    fun isEncrypted(): Boolean = false
    fun isSignalEnhanced(): Boolean = false

    // Security check page.
    fun useLottie(): Boolean = false
    fun useTransparentTop(): Boolean = false

    /** Home page moves the red-packet button down. */
    fun isPluginBVisible(): Boolean = false

    /** WiFi sharing (and cancelling a share) is offered. */
    fun isSharingEnabled(): Boolean = true

    /** The location-permission guide page draws edge to edge. */
    fun isShowLocationGuide(): Boolean = true

    /**
     * Membership bought by the user. Nothing in this app sells one, so it is never set and
     * stays false.
     */
    fun isVip(): Boolean = false
}
