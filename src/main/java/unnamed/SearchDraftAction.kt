/*
 * Writes text into one field of the editor's draft and then rebuilds the editor's items. The field
 * depends on variant: 0 is the text, 1 is the title, and any other value is the subtitle.
 */
package unnamed

class SearchDraftAction(
    editor: AboutSeekersViewModel,
    val text: String,
    val variant: Int,

    ) {

    private val editor = editor

    /**
     * A null text becomes an empty string, and the continuation is ignored.
     */
    constructor(editor: AboutSeekersViewModel, text: String?, continuation: kotlin.coroutines.Continuation<*>?, variant: Int) : this(editor, text ?: "", variant)

    suspend operator fun invoke() {
        when (variant) {
            0 -> {
                editor.draft.text = text
                editor.buildItems(null)
            }
            1 -> {
                editor.draft.title = TextValue2(text)
                editor.buildItems(null)
            }
            else -> {
                editor.draft.subtitle = TextValue2(text)
                editor.buildItems(null)
            }
        }
    }
}
