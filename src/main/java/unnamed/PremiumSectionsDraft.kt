package unnamed

/** Which premium products the home screen's sections show. */
enum class SectionRequest(val productType: String) {
    DEFAULT("premium"),
}

/** A premium product offered in a section, in the store's [order]; [isAttached] once bought. */
class SectionAttachment(val id: String, val order: Int, val isAttached: Boolean)

/** The home screen's premium sections: their rows and the products they offer. */
class SectionResult(val items: List<Any>, val attachments: List<SectionAttachment>?)

/** The premium products the home screen offers and which of them are already attached. */
class PremiumSectionsDraft {
    var attachments: List<SectionAttachment>? = null
    var primary: SectionAttachment? = null
    var hasAttached: Boolean = false
}
