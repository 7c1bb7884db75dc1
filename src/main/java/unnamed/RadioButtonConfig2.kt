package unnamed

import com.ralletix.ui.widget.RadioButtonView

/** A filter list's radio button row as the filter adapter binds it. */
class RadioButtonConfig2(
    val text: String,
    val checked: Boolean,
    val leftIcon: Int?,
    val rightIconVisibility: Boolean,
    val enable: Boolean,
    val subtitle: String?,
    val tint: Int?,
)

/** Binds [config] through the view's own [RadioButtonConfig] binding, then enables or disables the row. */
fun RadioButtonView.bind(config: RadioButtonConfig2) {
    bind(RadioButtonConfig(config.text, config.checked, config.leftIcon, false, config.rightIconVisibility, config.subtitle, config.tint, 0))
    isEnabled = config.enable
}
