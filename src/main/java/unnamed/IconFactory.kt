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
    }
}
