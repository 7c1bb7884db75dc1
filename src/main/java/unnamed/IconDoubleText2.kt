/*
 * Setting item pairing an id with a title and subtitle item.
 */
package unnamed

data class IconDoubleText2(
    override val id: AdvertId3,
    val item: TitleSubtitleItem
) : SettingItem {
    override fun toString(): String = "IconDoubleText(id=$id, item=$item)"
}
