package unnamed

/** A rollout's variant with the parameter it sets, as the crash reporter records it. */
data class RolloutAssignment(
    val rolloutVariant: RolloutVariant,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long,
)
