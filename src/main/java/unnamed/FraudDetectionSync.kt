package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Calendar

internal class FraudDetectionSync(private val owner: EcommerceHelper) {

    /**
     * Loads stored fraud data off the caller's dispatcher, asks the server only when it is missing
     * or older than SESSION_TIMEOUT, and returns null if both fail.
     */
    internal suspend fun sync(scope: CoroutineScope): FraudDetectionData? {
        var fraudData = owner.fdd.let { fraudDetectionLoader ->
            withContext(fraudDetectionLoader.defaultDispatcher) {
                fraudDetectionLoader.load()
            }
        }

        val now = Calendar.getInstance().timeInMillis

        // Ask the server again when nothing is stored or the stored data is too old
        if(fraudData == null || (now - fraudData.timestamp > FraudDetectionData.SESSION_TIMEOUT)) {
            // Any thrown error or non-ok response becomes null, so a failed refresh drops the
            // stale stored value instead of returning it.
            fraudData = runCatching {
                owner.requestExecutor.execute(
                    owner.requestFactory.create(fraudData)
                ).takeIf { it.isOk }?.let {
                    FraudDetectionDataParser.parse(it.responseJson())
                }
            }.getOrNull()
        }

        // Writes to preferences only when the value changed, so repeated syncs with the same data
        // skip the disk write.
        if(owner.lastFraudData != fraudData && fraudData != null) {
            owner.lastFraudData = fraudData

            val fraudDataJSON = owner.fdd
                .sharedPreferences
                .value
                .edit()
                .putString(
                    "key_fraud_detection_data",
                    JSONObject()
                        .put("guid", fraudData.guid)
                        .put("muid", fraudData.muid)
                        .put("sid", fraudData.sid)
                        .put("timestamp", fraudData.timestamp)
                        .toString()
                )

            // apply() writes asynchronously; lastFraudData is already updated, so the in-memory
            // copy leads the stored one.
            fraudDataJSON.apply()
        }

        return fraudData
    }


}
