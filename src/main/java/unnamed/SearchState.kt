package unnamed

/**
 * A text input row of the advert forms: its label and text, focus, input type, enabled and error
 * state, icons, vertical padding (dp) and colour resources (label, focused border, error, border,
 * text), with the hint under it and the key its changes are sent with. Callers pass every value
 * followed by the defaults mask of the call they were written from; the values are used as given.
 */
data class SearchState(
    val id: Any? = null,
    @get:JvmName("keyValue") val key: Any? = null,
    val label: String? = null,
    val text: String? = null,
    val placeholder: String? = null,
    val leadingIcon: IconItem? = null,
    val isFocused: Boolean = false,
    val inputType: Int = 0,
    val enabled: Boolean = true,
    val errorText: String? = null,
    val singleLine: Boolean = false,
    val isPassword: Boolean = false,
    val prefix: String? = null,
    val suffix: String? = null,
    val maxLength: Int? = null,
    val counterText: String? = null,
    val keyboardOptions: Any? = null,
    val keyboardActions: Any? = null,
    val trailingIcon: IconItem? = null,
    val elevation: Float = 0f,
    val paddingTop: Float = 0f,
    val paddingBottom: Float = 0f,
    val labelColor: Int? = null,
    val focusedBorderColor: Int? = null,
    val errorColor: Int? = null,
    val borderColor: Int? = null,
    val textColor: Int? = null,
    val hint: Any? = null,
    val onValueChange: Any? = null,
) : GroupItem2 {
    override fun getKey(): Any? = key

    constructor(
        id: Any?, key: Any?, label: String?, text: String?, placeholder: String?, leadingIcon: IconItem?,
        isFocused: Boolean, inputType: Int, enabled: Boolean, errorText: String?, singleLine: Boolean,
        isPassword: Boolean, prefix: String?, suffix: String?, maxLength: Int?, counterText: String?,
        keyboardOptions: Any?, keyboardActions: Any?, trailingIcon: IconItem?, elevation: Float,
        paddingTop: Float, paddingBottom: Float, labelColor: Int?, focusedBorderColor: Int?, errorColor: Int?,
        borderColor: Int?, textColor: Int?, hint: Any?, onValueChange: Any?, defaultsMask: Int,
    ) : this(
        id, key, label, text, placeholder, leadingIcon, isFocused, inputType,
        enabled,
        errorText, singleLine, isPassword, prefix, suffix, maxLength, counterText, keyboardOptions,
        keyboardActions, trailingIcon, elevation, paddingTop, paddingBottom, labelColor, focusedBorderColor,
        errorColor, borderColor, textColor, hint, onValueChange,
    )
}
