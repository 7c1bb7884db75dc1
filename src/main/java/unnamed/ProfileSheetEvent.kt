package unnamed

/** What the profile sheet opened from the account screen hands back. */
sealed interface ProfileSheetEvent

/** The profile sheet produced a report ([reportData]) to pass on. */
class ProfileEvent2(val reportData: Any?) : ProfileSheetEvent

/** A report the account screen passes on to the screens listening on the activity's channel. */
data class ReportResult(val data: Any?)
