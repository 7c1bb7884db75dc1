package unnamed

import androidx.annotation.DrawableRes

/**
 * A tappable field of a form: its title, the current choice as subtitle (none chosen: null), an
 * error under it, and a trailing icon (drop-down arrow, calendar); a tap hands back [key].
 */
data class TitleWithSubtitle(
    val title: String?,
    val subtitle: String?,
    val error: String?,
    @DrawableRes val icon: Int?,
    @get:JvmName("keyValue") val key: Any?,
    val placeholder: String? = null,
    val helperText: String? = null,
    @DrawableRes val startIcon: Int? = null,
    val start: Float = 0f,
    val end: Float = 0f,
) : GroupItem2 {
    override fun getKey(): Any? = key

    companion object {
        /** A drop-down field; the callers' trailing defaults mask is accepted, the defaults being given here. */
        fun dropDown(
            title: String?,
            subtitle: String?,
            error: String?,
            @DrawableRes icon: Int?,
            @Suppress("UNUSED_PARAMETER") iconTint: Int = 0,
            @Suppress("UNUSED_PARAMETER") disabled: Boolean = false,
            key: Any? = null,
            @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0,
        ): TitleWithSubtitle = TitleWithSubtitle(title, subtitle, error, icon, key)

        /** A selector field; the callers' trailing defaults mask is accepted, the defaults being given here. */
        fun selector(
            title: String?,
            @Suppress("UNUSED_PARAMETER") required: Boolean = false,
            subtitle: String? = null,
            placeholder: String? = null,
            helperText: String? = null,
            error: String? = null,
            @DrawableRes startIcon: Int? = null,
            @DrawableRes endIcon: Int? = null,
            @Suppress("UNUSED_PARAMETER") flag1: Boolean = false,
            @Suppress("UNUSED_PARAMETER") flag2: Boolean = false,
            @Suppress("UNUSED_PARAMETER") flag3: Boolean = false,
            start: Float = 0f,
            end: Float = 0f,
            key: Any? = null,
            @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0,
        ): TitleWithSubtitle =
            TitleWithSubtitle(title, subtitle, error, endIcon, key, placeholder, helperText, startIcon, start, end)
    }
}
