package unnamed

/** An outlined (secondary style) button with [text] whose press sends [key]; the callers' trailing defaults mask is accepted, the defaults being given here. */
@Suppress("UNUSED_PARAMETER")
fun Buttons.outlinedButton(
    text: String,
    flag1: Boolean = false,
    flag2: Boolean = false,
    icon: Any? = null,
    key: Any? = null,
    defaultsMask: Int = 0,
): ButtonModel = secondary(text, key)
