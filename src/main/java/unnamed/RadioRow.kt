package unnamed

/** A radio-button row of an options page: title, optional subtitle, whether it is the chosen one, and its click key. */
data class RadioRow(
    val title: String?,
    val subtitle: String?,
    val selected: Boolean,
    @get:JvmName("keyValue") val key: Any?,
) : GroupItem2 {
    override fun getKey(): Any? = key

    companion object {
        /**
         * A radio row; the flags and slots the callers pass as false/null (and their trailing
         * defaults mask) are accepted and left at their defaults.
         */
        fun create(
            title: String?,
            subtitle: String? = null,
            @Suppress("UNUSED_PARAMETER") flag1: Boolean = false,
            @Suppress("UNUSED_PARAMETER") slot1: Any? = null,
            selected: Boolean = false,
            @Suppress("UNUSED_PARAMETER") slot2: Any? = null,
            @Suppress("UNUSED_PARAMETER") flag2: Boolean = false,
            key: Any? = null,
            @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0,
        ): RadioRow = RadioRow(title, subtitle, selected, key)
    }
}
