package unnamed

import java.io.Serializable

/** The free-text interests sheet's draft, kept in the saved state: the text typed so far. */
class FreeTextDraft : Serializable {
    var caption: String? = null
}
