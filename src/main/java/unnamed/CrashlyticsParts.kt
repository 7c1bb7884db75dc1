package unnamed

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

/** Builds an event's application section from its parts through Crashlytics' public builder. */
fun EventApplication(
    execution: CrashlyticsReport.Session.Event.Application.Execution?,
    customAttributes: List<*>?,
    internalKeys: List<*>?,
    background: Boolean?,
    currentProcess: ProcessInfo?,
    appProcesses: List<*>?,
    uiOrientation: Int,
): EventApplication = EventApplication.builder()
    .setExecution(execution!!)
    .apply { customAttributes?.let { setCustomAttributes(it.filterIsInstance<CustomAttribute>()) } }
    .apply { internalKeys?.let { setInternalKeys(it.filterIsInstance<CustomAttribute>()) } }
    .setBackground(background)
    .setCurrentProcessDetails(currentProcess)
    .setAppProcessDetails(appProcesses?.filterIsInstance<ProcessInfo>())
    .setUiOrientation(uiOrientation)
    .build()

/** A report attribute from its key and value. */
fun CustomAttribute(key: String, value: String): CustomAttribute =
    CustomAttribute.builder().setKey(key).setValue(value).build()

/** Collects one rollout assignment of an event field by field; [build] makes the report part. */
class ReportPartBuilder(val kind: Int, flag: Boolean) {
    var variant: Any? = null
    var parameterKey: String? = null
    var parameterValue: String? = null
    var templateVersion: Long = 0

    fun build(): RolloutAssignmentData = RolloutAssignmentData.builder()
        .setRolloutVariant(variant as com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant)
        .setParameterKey(parameterKey!!)
        .setParameterValue(parameterValue!!)
        .setTemplateVersion(templateVersion)
        .build()
}
