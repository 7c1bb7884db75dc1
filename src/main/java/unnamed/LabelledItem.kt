package unnamed

/** A row of an advert form showing an icon with its text; [holder] is the label row it is drawn with. */
data class LabelledItem(val holder: Any?, val iconLabel: IconFactoryResult, val visible: Boolean) : GroupItem2
