package unnamed

/** The posting flow's screens in the order they are shown. */
open class ScreenOrder(val sections: List<String>) {

    fun indexOf(screen: String): Int = sections.indexOf(screen)

    /** The screen after [sectionName]; the last screen and unknown names give themselves. */
    open fun filterName(sectionName: String, data: StoredRecord): String {
        val index = sections.indexOf(sectionName)
        return if (index < 0 || index == sections.size - 1) sectionName else sections[index + 1]
    }

    /** The screen before [sectionName]; the first screen and unknown names give themselves. */
    open fun filterValue(sectionName: String, data: StoredRecord): String {
        val index = sections.indexOf(sectionName)
        return if (index <= 0) sectionName else sections[index - 1]
    }
}
