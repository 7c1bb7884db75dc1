package unnamed

import androidx.annotation.DrawableRes

/** The item builders the advert forms use under this name; an icon is the one [IconFactory] builds. */
object ItemFactory {
    fun icon(@DrawableRes icon: Int): IconItem = IconFactory.icon(icon)

    fun textField(
        label: String,
        value: String?,
        instructionText: String?,
        maxLength: Int,
        isActive: Boolean,
        errorText: String?,
        options: TextFieldOptions?,
        paddingTop: Float,
        paddingBottom: Float,
        tag: Any?,
    ) = TextFieldItem2(label, value, instructionText, maxLength, isActive, errorText, options, paddingTop, paddingBottom, tag)
}
