/*
 * Checks both TitleProvider readings of capability strings: the security kind used in QR codes,
 * and the display text naming the strongest protection.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The one rule that turns a scan result's capabilities into a security kind. */
class TitleProviderTest {

    @Test
    fun capabilitiesGiveTheQrSecurityWord() {
        assertEquals(WifiSecurity.WPA, TitleProvider.parseCapabilities("[WPA2-PSK-CCMP][RSN-PSK-CCMP][ESS]"))
        assertEquals(WifiSecurity.WPA, TitleProvider.parseCapabilities("[RSN-SAE-CCMP][ESS]"))
        // A bare "PSK" with no brackets still gives WPA, so matching looks for the token anywhere
        // in the string.
        assertEquals(WifiSecurity.WPA, TitleProvider.parseCapabilities("PSK"))
        assertEquals(WifiSecurity.WPA, TitleProvider.parseCapabilities("[EAP]"))
        assertEquals(WifiSecurity.WEP, TitleProvider.parseCapabilities("[WEP][ESS]"))
        // The open kind is checked by its name, "nopass", the word the QR format uses.
        assertEquals("nopass", TitleProvider.parseCapabilities("[ESS]").name)
    }

    @Test
    fun displayTextNamesTheStrongestSecurity() {
        assertEquals("WPA2", TitleProvider.getEncryptionType("[WPA2-PSK-CCMP][RSN-PSK-CCMP][ESS]"))
        // When WPA and WPA2 both appear, the stronger WPA2 is reported.
        assertEquals("WPA2", TitleProvider.getEncryptionType("[WPA-PSK-TKIP][WPA2-PSK-CCMP][ESS]"))
        // RSN with SAE reads as WPA3, while RSN with PSK (as above) reads as WPA2.
        assertEquals("WPA3", TitleProvider.getEncryptionType("[RSN-SAE-CCMP][ESS]"))
        assertEquals("WPA", TitleProvider.getEncryptionType("[WPA-PSK-TKIP][ESS]"))
        assertEquals("WEP", TitleProvider.getEncryptionType("[WEP][ESS]"))
        // An empty string gives the label for an open network.
        assertEquals("开放", TitleProvider.getEncryptionType(""))
    }
}
