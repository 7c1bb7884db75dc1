package unnamed

import com.ralletix.model.business.UpgradeType

/** The upgrade the home screen is adding for the user, and whether its card can be used. */
class HomeDraftExtras(
    var attachments: UpgradeAttachment? = null,
    var isEnabled: Boolean = true,
)

/** An upgrade being added from the home screen. */
class UpgradeAttachment(val type: UpgradeType)

/** Where the home screen's post-ad draft stands. */
sealed interface HomeDraftStatus

/** The draft has been submitted. */
object SubmittedStatus : HomeDraftStatus
