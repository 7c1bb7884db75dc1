package unnamed

/**
 * A tap on the title and description screen: the phone number toggle shows or hides the phone
 * field, then the step is redrawn. Invoked as a suspend lambda with its continuation; it completes
 * without suspending.
 */
class TitleDescriptionClickAction(val tag: ClickTag?, val handler: AdvertDraftHandler, val completion: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(continuation: Any?): Any? {
        if (tag?.id == PhoneNumberToggleId) {
            val current = handler.draft as TitleDescriptionDraft
            current.showPhoneNumber = !current.showPhoneNumber
            handler.showTitleDescription(null)
        }
        return Unit
    }
}
