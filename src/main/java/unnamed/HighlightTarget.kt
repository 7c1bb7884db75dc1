package unnamed

import java.io.Serializable

/** A feature of the account screen that is to be pointed out to the user. */
sealed interface HighlightTarget : Serializable

object SettingsTarget : HighlightTarget

object ProfileTarget : HighlightTarget

/** The account screen row that a highlight points at. */
sealed interface HighlightFeature

object SettingsFeature : HighlightFeature

object ProfileFeature : HighlightFeature

/** A row of the account screen; [feature] is set on the rows a highlight can point at. */
interface AccountAdapterItem {
    val feature: HighlightFeature?
}
