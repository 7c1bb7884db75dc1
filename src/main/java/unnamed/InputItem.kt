/*
 * Immutable description of one text input field: its label and text, hint and helper texts,
 * keyboard and length options, error state, colours, corner radii and horizontal insets. Defaults
 * give an enabled single-line field with no transformation and no length cap. Being a data class,
 * copy can change any one field and equality compares them all.
 */
package unnamed

/**
 * Overrides the id of GroupItem2 with a nullable AreaEvent; start, end, the colours, label, text
 * and endIcon have no defaults and must be passed.
 */
data class InputItem(
    override val id: AreaEvent? = null,
    val randomId: String? = null,
    val label: String,
    val text: String?,
    val prefix: String? = null,
    val placeholder: String? = null,
    val requestFocus: Boolean = false,
    val maxLength: Int = Int.MAX_VALUE,
    val updateText: Boolean = false,
    val errorMessage: String? = null,
    val isError: Boolean = false,
    val singleLine: Boolean = true,
    val minLines: Int? = null,
    val maxLines: Int? = null,
    val visualTransformation: FontResolver = Transformations.none,
    val keyboardType: KeyboardType? = null,
    val keyboardCapitalization: CapitalizationOps? = null,
    val keyboardAction: KeyboardAction? = null,
    val endIcon: IconItem?,
    // Layout
    val topCornerRadius: Float = Corners.defaultRadius,
    val bottomCornerRadius: Float = Corners.defaultRadius,
    val start: Float,
    val end: Float,
    val enabled: Boolean = true,
    val textColor: Int,
    val focusedColor: Int,
    val errorColor: Int,
    val unfocusedBorderColor: Int,
    val disabledColor: Int,
    val helperText: Label? = null,
    val key: ActionHandler? = null
) : GroupItem2
