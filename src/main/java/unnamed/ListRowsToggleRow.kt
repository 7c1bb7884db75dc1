package unnamed

/** A form row with a switch: [text], its [icon], whether it is [checked], and the [key] a flip sends; the callers' trailing defaults mask is accepted, the defaults being given here. */
@Suppress("UNUSED_PARAMETER")
fun ListRows.toggleRow(
    text: String,
    startPadding: Float = 0.0f,
    subtitle: String? = null,
    subtitleStyle: Any? = null,
    flag1: Boolean = false,
    flag2: Boolean = false,
    checked: Boolean = false,
    flag3: Boolean = false,
    icon: IconItem? = null,
    iconPadding: Float = 0.0f,
    flag4: Boolean = false,
    flag5: Boolean = false,
    extra: Any? = null,
    start: Float = 0.0f,
    end: Float = 0.0f,
    key: Any? = null,
    defaultsMask: Int = 0,
): ToggleRow = ToggleFactory.toggle(text, checked = checked, icon = icon, key = key)
