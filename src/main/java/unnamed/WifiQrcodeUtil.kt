package unnamed

/**
 * Reads WiFi QR codes: `WIFI:T:<WEP|WPA|nopass>;S:<name>;P:<password>;;`, fields in any order,
 * with `\` escaping `; , : \ "` inside values.
 */
object WifiQrcodeUtil {

    /** A WiFi code's fields: [t] security type (upper case), [s] network name, [p] password; "" when absent. */
    class WifiQrcodeBean(val t: String, val s: String, val p: String)

    /** True for a `WIFI:` code that names a network. */
    fun isWifiQrcode(text: String): Boolean = text.startsWith("WIFI:") && fields(text)["S"] != null

    fun parseWifiQrcode(text: String): WifiQrcodeBean {
        val f = fields(text)
        return WifiQrcodeBean(f["T"].orEmpty().uppercase(), f["S"].orEmpty(), f["P"].orEmpty())
    }

    /** The `K:V` pairs after `WIFI:`, unescaped; the first of a repeated key wins. */
    private fun fields(text: String): Map<String, String> {
        val map = HashMap<String, String>()
        val part = StringBuilder()
        fun endPart() {
            val colon = part.indexOf(":")
            if (colon > 0) map.getOrPut(part.substring(0, colon).uppercase()) { part.substring(colon + 1) }
            part.clear()
        }
        var escaped = false
        for (c in text.removePrefix("WIFI:")) {
            when {
                escaped -> { part.append(c); escaped = false }
                c == '\\' -> escaped = true
                c == ';' -> endPart()
                else -> part.append(c)
            }
        }
        endPart()
        return map
    }
}
