package unnamed

import java.io.Serializable

/** What is being picked on the interests screen. */
class InterestSelection : Serializable {
    var mode: Any? = null
    var selection: Any? = null
    var query: String? = null
}

/** The interests screen's draft, kept in saved state under "savedDraft". */
class InterestsDraft(val context: Any?, val selection: InterestSelection) : Serializable

/** The my adverts screen's draft: whether wanted adverts are shown. */
class MyAdvertsDraft(val showWanted: Boolean) : Serializable

/** Arguments of the registration prompt. */
class RegistrationArgs(val fromAdvert: Boolean, val source: Any?) : Serializable

/** Arguments of the registration form: the step it opens on. */
class RegistrationArgs2(val step: Any?, val source: Any?) : Serializable

/** The registration prompt's draft: the saved adverts it shows and where it was opened. */
class RegistrationPromptDraft(val adverts: Any?, val fromAdvert: Boolean, val source: Any?) : Serializable

/** Arguments of the photo permission screen: where the photo comes from. */
class PhotosArgs(val source: Any?) : Serializable

/** The photo source used when none is given. */
object DefaultPhotoSource : Serializable

/** The photo permission screen's draft; [customSource] is true for any source but the default one. */
class PhotoPermissionDraft(val source: Any?, val customSource: Boolean) : Serializable

/** Arguments of the matches screen. */
class MatchesArgs : Serializable

/** The matches screen's draft: the matches shown, null when matching is off. */
class MatchesDraft(val matches: List<*>?, val hasArgs: Boolean) : Serializable

/** Asks the matches screen to load its matches again. */
object MatchRefresh
