package unnamed

/** A bottom sheet: its title row, its rows and the rows below them. */
class BottomSheetModel(val title: Any?, val content: List<*>, val footer: List<*>) {
    companion object
}

/** The state of an options sheet: the sheet to show. */
class OptionsSheetState(val sheet: BottomSheetModel)

/** The confirm button of a multi-select options sheet was tapped. */
object ConfirmClicked

/** Builders of sheet parts; [mask] is the compiled callers' default-argument mask. */
object SheetTitleFactory {
    fun create(title: String?, subtitle: String?, icon: Int?, onClose: SheetAction?, key: Any?, mask: Int): SheetTitle =
        SheetTitle(title.orEmpty(), if (mask and 8 != 0) null else onClose)
}

object BottomSheetModelFactory {
    fun create(
        factory: BottomSheetModel.Companion,
        title: Any?,
        content: List<*>,
        footer: List<*>,
        scrollTo: Any?,
        fullHeight: Boolean,
        header: Any?,
        event: Any?,
        loading: Boolean,
        dismissible: Boolean,
        mask: Int,
    ): BottomSheetModel = BottomSheetModel(title, content, footer)
}

/** A row of an options sheet: a [title] with its [subtitle], checked or not, and what a tap sends. */
class ListItemModel(
    val title: String,
    val subtitle: Any?,
    val colorRes: Int?,
    val selected: Boolean,
    val checkbox: Boolean,
    val onClick: Any?,
) {
    companion object
}

object ListItemFactory {
    /** A checkbox row of a multi-select sheet. */
    fun checkboxItem(
        title: String,
        titleSize: Float,
        subtitle: Any?,
        icon: Any?,
        bold: Boolean,
        enabledIcon: Boolean,
        checked: Boolean,
        divider: Boolean,
        trailing: Any?,
        startPadding: Float,
        compact: Boolean,
        wrap: Boolean,
        key: Any?,
        topPadding: Float,
        bottomPadding: Float,
        onClick: Any?,
        mask: Int,
    ): ListItemModel = ListItemModel(title, subtitle, null, checked, true, onClick)

    /** An option row of a single-select sheet, its title drawn in [colorRes]. */
    fun optionItem(
        factory: ListItemModel.Companion,
        title: String,
        icon: Any?,
        subtitle: Any?,
        colorRes: Int,
        selected: Boolean,
        trailing: Any?,
        divider: Boolean,
        topPadding: Float,
        bottomPadding: Float,
        onClick: Any?,
        mask: Int,
    ): ListItemModel = ListItemModel(title, subtitle, colorRes, selected, false, onClick)
}
