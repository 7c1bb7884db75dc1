package unnamed

/**
 * The rating popup's analytics event: what the user did (type), the screen that opened the popup
 * (trigger) and whether it opened after a rating.
 */
class ScreenEvent3(private val type: Event, private val trigger: String, private val hasRated: Boolean) {

    constructor(type: Event, trigger: String, flags: Int) : this(type, trigger, flags != 0)

    fun screenName(): String = if (hasRated) "rating_popup_rated" else "rating_popup"

    fun trigger(): Event = type

    fun triggerValue(): String = trigger

    companion object {
        val RATED = Event("rate")
        val DISMISSED = Event("dismiss")
    }
}
