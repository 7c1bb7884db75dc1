package unnamed

/** An icon followed by a text, with the space (dp) before and after. */
data class IconText(
    val icon: Any?,
    val text: TextSpec,
    val paddingStart: Float = 0f,
    val paddingEnd: Float = 0f,
) {
    companion object {
        fun create(icon: Any?, text: TextSpec, paddingStart: Float = 0f, paddingEnd: Float = 0f): IconText =
            IconText(icon, text, paddingStart, paddingEnd)
    }
}
