package unnamed

/** One choice of a single-choice list: its label, whether it is picked, an icon and the action a tap sends. */
data class ChoiceItem(
    val label: String,
    val selected: Boolean,
    val icon: Any?,
    val iconTinted: Boolean,
    val action: Any?,
) {
    companion object {
        fun option(label: String, selected: Boolean, icon: Any?, iconTinted: Boolean, action: Any?): ChoiceItem =
            ChoiceItem(label, selected, icon, iconTinted, action)

        fun plainOption(label: String, selected: Boolean, icon: Any?, action: Any?): ChoiceItem =
            ChoiceItem(label, selected, icon, false, action)
    }
}
