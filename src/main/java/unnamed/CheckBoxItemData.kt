package unnamed

/** What a CheckboxButtonView shows; sizes are in pixels, and a null size takes the view's default. */
data class CheckBoxItemData(
    val text: String?,
    val checked: Boolean,
    val helperText: String? = null,
    val subtitle: String? = null,
    val subtitleSize: Float? = null,
    val leftIcon: Int? = null,
    val showIndicator: Boolean = false,
    val padding: Int? = null,
    val loading: Boolean = false,
    val minHeight: Int? = null
) {
    /** Whether the box can be toggled; the filter list passes it with the title. */
    var enabled: Boolean = true

    constructor(title: String, checked: Boolean, subtitle: String?, leftIcon: Int?, enabled: Boolean) :
        this(text = title, checked = checked, subtitle = subtitle, leftIcon = leftIcon) {
        this.enabled = enabled
    }
}
