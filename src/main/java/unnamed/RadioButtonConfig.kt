/*
 * Describes one radio-button row as a value object. The constructor uses a defaults mask in which
 * each set bit replaces the matching argument with null or false. rightIcon, disabled,
 * annotatedText and key have no constructor argument and are always null or false. equals,
 * hashCode and toString cover all eleven properties.
 */
package unnamed

class RadioButtonConfig(
    text: String?,
    selected: Boolean,
    leftIcon: Int?,
    keepLeftIndent: Boolean,
    showIndicator: Boolean,
    subTitle: String?,
    radioButtonTint: Int?,
    defaultsMask: Int
) {
    /**
     * text and selected ignore the mask; only bits 4, 8, 0x10, 0x80 and 0x100 are checked.
     */
    val text: String? = text
    val selected: Boolean = selected

    // Each set bit of defaultsMask makes the matching argument fall back to its default.
    val leftIcon: Int? = if ((defaultsMask and 4) != 0) null else leftIcon
    val keepLeftIndent: Boolean = if ((defaultsMask and 8) != 0) false else keepLeftIndent
    val showIndicator: Boolean = if ((defaultsMask and 0x10) != 0) false else showIndicator
    val rightIcon: Int? = null
    val disabled: Boolean = false
    val subTitle: String? = if ((defaultsMask and 0x80) != 0) null else subTitle
    val radioButtonTint: Int? = if ((defaultsMask and 0x100) != 0) null else radioButtonTint
    val annotatedText: AnnotatedText? = null
    val key: ItemKey? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadioButtonConfig) return false

        if (text != other.text) return false
        if (selected != other.selected) return false
        if (leftIcon != other.leftIcon) return false
        if (keepLeftIndent != other.keepLeftIndent) return false
        if (showIndicator != other.showIndicator) return false
        if (rightIcon != other.rightIcon) return false
        if (disabled != other.disabled) return false
        if (subTitle != other.subTitle) return false
        if (radioButtonTint != other.radioButtonTint) return false
        if (annotatedText != other.annotatedText) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode on a null nullable value gives 0, so a missing text or icon still hashes.
        var result = text.hashCode()
        result = (result * 31)

        result = HashMixer.mix(result, 31, selected)
        // Each nullable field is added to the running hash and then multiplied by 31; booleans go
        // through HashMixer.mix instead.
        result += leftIcon.hashCode()
        result = (result * 31)

        result = HashMixer.mix(result, 31, keepLeftIndent)
        result = HashMixer.mix(result, 31, showIndicator)
        result += rightIcon.hashCode()
        result = (result * 31)

        result = HashMixer.mix(result, 31, disabled)
        result += subTitle.hashCode()
        result = (result * 31)

        result += radioButtonTint.hashCode()
        result = (result * 31)
        result += annotatedText.hashCode()
        result = (result * 31)

        // The last field is added without a final multiplication.
        return result + key.hashCode()
    }

    override fun toString(): String =
        "RadioButton(" +
            "text=${text}, " +
            "selected=${selected}, " +
            "leftIcon=${leftIcon}, " +
            "keepLeftIndent=${keepLeftIndent}, " +
            "showIndicator=${showIndicator}, " +
            "rightIcon=${rightIcon}, " +
            "disabled=${disabled}, " +
            "subTitle=${subTitle}, " +
            "radioButtonTint=${radioButtonTint}, " +
            "annotatedText=${annotatedText}, " +
            "key=${key}" +
            ")"
}
