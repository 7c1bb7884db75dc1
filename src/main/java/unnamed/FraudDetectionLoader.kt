/*
 * Reads fraud detection data kept as JSON in preferences, returning null when guid, muid or sid is
 * absent or when any step throws, including a missing or unparsable stored string.
 */
package unnamed

import org.json.JSONObject

internal class FraudDetectionLoader(
    private val prefsHolder: AlertCheckBoxBinding
) {
    suspend operator fun invoke(): FraudDetectionData? {
        return try {
            val string = prefsHolder.prefs.value.getString("key_fraud_detection_data", null)
            val jsonObject = JSONObject(string ?: "")
            // Built before the id checks but only invoked once all three ids are found.
            val timestampSupplier = TimestampSupplier(20, jsonObject)

            val guid = JsonUtils.optStringOrNull(jsonObject, "guid") ?: return null
            val muid = JsonUtils.optStringOrNull(jsonObject, "muid") ?: return null
            val sid = JsonUtils.optStringOrNull(jsonObject, "sid") ?: return null

            FraudDetectionData(timestampSupplier().toLong(), guid, muid, sid)
        } catch (e: Throwable) {
            null
        }
    }
}
