package unnamed

/** The consent choices a new registration starts from. */
open class ConsentSettings(val marketingOptIn: Boolean)

/** Sites without extended sign-up start with marketing off. */
object DefaultConsent : ConsentSettings(false)

/** Holds the consent the user gave on sites with extended sign-up. */
class ConsentStore(private var settings: ConsentSettings = DefaultConsent) {
    fun current(): ConsentStore = this

    fun settings(): ConsentSettings = settings

    fun update(settings: ConsentSettings) {
        this.settings = settings
    }
}
