package unnamed

/**
 * The title and description screen's continue: a blank title or a missing or short description
 * (under 100 characters and under 25 words), or a blank phone number that is to be shown, turns the field errors on and redraws the step
 * scrolled to them; else the texts are saved and the flow moves on. Invoked as a suspend lambda
 * with its continuation; it completes without suspending.
 */
class SubmitTitleDescriptionAction(val handler: AdvertDraftHandler, val completion: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(continuation: Any?): Any? {
        val current = handler.draft as TitleDescriptionDraft
        val titleMissing = current.title.text.isNullOrBlank()
        val description = current.description.text
        val descriptionInvalid = if (description.isNullOrBlank()) {
            true
        } else {
            val cleaned = TextCleaner.collapseWhitespace(description.trim())
            cleaned.length < 100 && Regex("\\s").split(cleaned).size < 25
        }
        val phoneMissing = current.showPhoneNumber && !current.phoneNumberHidden && current.phoneNumber.text.isNullOrBlank()
        if (titleMissing || descriptionInvalid || phoneMissing) {
            current.title = current.title.copy(validate = true)
            current.description = current.description.copy(validate = true)
            current.phoneNumber = current.phoneNumber.copy(validate = true)
            current.scrollToError = true
            handler.showTitleDescription(null)
        } else {
            handler.saveTitleDescription()
            handler.sendEvent(NavigateNextEvent)
        }
        return Unit
    }
}
