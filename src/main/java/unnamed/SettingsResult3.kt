package unnamed

/** Crash-report settings: expiry time, session limits, features and on-demand upload pacing. */
data class SettingsResult3(
    val expiresAtMillis: Long,
    val session: PaymentOptions,
    val features: Features,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
) {
    fun isExpired(currentTimeMillis: Long): Boolean = expiresAtMillis < currentTimeMillis
}
