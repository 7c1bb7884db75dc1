package unnamed

/** An empty row a screen can scroll to. */
fun AdvertViewModelBase.Companion.anchor(id: Any): SpaceItem7 = SpaceItem7(0, id)

/** The number typed in a field, or null when it is blank or not a number. */
fun RequestFactory.Companion.parseInt(text: String?): Int? = text?.trim()?.toIntOrNull()

fun RequestFactory.Companion.selectorItem(label: String, value: String?, iconRes: Int, showArrow: Boolean, action: Any?): SelectorRowItem =
    SelectorRowItem(label, value, iconRes, showArrow, action)

fun DraftAdvertStateDao.Companion.infoItem(icon: Int, text: UiText, action: Any?): InfoRowItem2 = InfoRowItem2(icon, text, action)
