package unnamed

/**
 * A module of the app component, given to AppModule as its moduleConfig and its retrofitFactory;
 * the component only holds it (and null-checks moduleConfig), and kind picks the role, 0 there.
 */
class IconFactory(val kind: Int) {
    companion object {
        /** An icon drawable tinted with a colour resource. */
        @JvmStatic
        fun resId(icon: Int, tint: Int): IconItem = IconItem(icon, tint)

        /** An icon item showing [icon] with no tint, padding or background. */
        @JvmStatic
        fun icon(@androidx.annotation.DrawableRes icon: Int): IconItem = IconItem(icon)

        /** An icon item showing [icon] with the size and tint of [style]. */
        @JvmStatic
        fun icon(@androidx.annotation.DrawableRes icon: Int, style: IconItem): IconItem = style.copy(icon = icon)

        /**
         * An icon item; bit n of [defaultsMask] set means argument n (icon = 0) takes its default. A
         * loading icon carries a progress indicator, and a key that is no ItemKey is wrapped in one.
         */
        @JvmStatic
        fun createIcon(
            @androidx.annotation.DrawableRes icon: Int,
            start: Float,
            end: Float,
            isLoading: Boolean,
            contentDescription: String?,
            visible: Boolean,
            key: Any?,
            defaultsMask: Int,
        ): IconItem {
            val loading = (defaultsMask and 8) == 0 && isLoading
            val clickKey = if ((defaultsMask and 64) != 0) null else key
            return IconItem(
                icon,
                start = if ((defaultsMask and 2) != 0) 0f else start,
                end = if ((defaultsMask and 4) != 0) 0f else end,
                contentDescription = if ((defaultsMask and 16) != 0) null else contentDescription,
                progressBar = if (loading) CircularProgressItem(com.ralletix.spareroomuk.R.color.dust_grey_to_tower_grey, StrokeWidths.standard, CornerSizes.large, false, false, 24) else null,
                visible = if ((defaultsMask and 32) != 0) true else visible,
                key = clickKey?.let { it as? ItemKey ?: ItemKey(it) },
            )
        }
    }
}
