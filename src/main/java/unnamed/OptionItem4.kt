package unnamed

/**
 * A row of an options list: a switch, a radio button or a plain action, with its start icon and
 * the key its clicks send.
 */
data class OptionItem4(
    val title: String,
    val icon: Any?,
    val type: Type,
    val checked: Boolean,
    val enabled: Boolean,
    val clickKey: Any?,
) : GroupItem2 {

    enum class Type { TOGGLE, RADIO, ACTION }

    override fun getKey(): Any? = clickKey

    companion object {
        @JvmField
        val factory: OptionItemFactory = OptionItemFactory
    }
}
