package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The one rule that turns a scan result's capabilities into a security kind. */
class TitleProviderTest {

    @Test
    fun capabilitiesNameTheStrongestSecurity() {
        assertEquals("WPA2", TitleProvider.getEncryptionType("[WPA2-PSK-CCMP][RSN-PSK-CCMP][ESS]"))
        assertEquals("WPA2", TitleProvider.getEncryptionType("[WPA-PSK-TKIP][WPA2-PSK-CCMP][ESS]"))
        assertEquals("WPA3", TitleProvider.getEncryptionType("[RSN-SAE-CCMP][ESS]"))
        assertEquals("WPA", TitleProvider.getEncryptionType("[WPA-PSK-TKIP][ESS]"))
        assertEquals(WifiSecurity.WEP, TitleProvider.parseCapabilities("[WEP][ESS]"))
        assertEquals("OPEN", TitleProvider.parseCapabilities("[ESS]").name)
        assertEquals("开放", TitleProvider.getEncryptionType(""))
    }
}
