package unnamed

/** The reply templates the server offers for the user's adverts. */
data class TemplatesResponse(val templates: List<ReplyTemplate> = emptyList()) {
    fun get(): List<ReplyTemplate> = templates
}
