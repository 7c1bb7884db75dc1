package unnamed

/** A chip's icon of [size] dp, shown only while [visible]. */
fun IconFactory.Companion.createChipIcon(
    @androidx.annotation.DrawableRes icon: Int,
    size: Int,
    isLoading: Boolean,
    visible: Boolean,
): IconItem = createSizedIcon(icon, size, visible, isLoading)
