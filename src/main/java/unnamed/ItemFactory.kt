package unnamed

import androidx.annotation.DrawableRes
import com.ralletix.model.business.Picture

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

    /** The photo shown from [url]; the compiled callers pass [mask] for the defaulted rest. */
    fun createTextOnly(url: String?, picture: Picture?, uploading: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int) =
        PhotoState(url, picture, uploading)
}
