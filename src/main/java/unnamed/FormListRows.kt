package unnamed

// Rows of the free text, email and caption form lists (FormItemAdapter).

/** Tells the header, input and space rows of a form list apart. */
enum class FormRowId { HEADER, INPUT_LAYOUT, SPACE }

/** The input row of the free text list. */
data class FreeTextInputLayoutItem(val input: InputField) : HeaderBase(FormRowId.INPUT_LAYOUT)

/** The header row of the email list. */
data class EmailHeaderItem(val title: HeaderContent) : NoteItem(FormRowId.HEADER)

/** A gap in the email list. */
data class EmailSpaceItem(val space: SpaceItem7) : NoteItem(FormRowId.SPACE)

/** The header row of the caption list. */
data class CaptionHeader(val title: HeaderContent) : CardItem(FormRowId.HEADER)
