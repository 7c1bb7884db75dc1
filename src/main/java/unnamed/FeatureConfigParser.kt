/*
 * Parses integer fields leniently out of JSON objects.
 */
package unnamed

import org.json.JSONObject

class FeatureConfigParser(
    val featureManager: FeatureManager,
    // every variant is constructed the same way
    variant: Int,
) : ApiAdapter() {

    fun parseIntegerField(obj: JSONObject, s: String): Int {
        // Commas are stripped and the text is parsed as a double and then truncated, so "1,234.9"
        // gives 1234. Missing or unparsable text gives 0.
        val toDouble = readString(this, s, obj)?.replace(",", "")?.toDoubleOrNull()
        return toDouble?.toInt() ?: 0
    }
}
