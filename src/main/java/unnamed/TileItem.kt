/*
 * Bundles the parts of one tile item; only the leading icon may be null.
 */
package unnamed

data class TileItem(
  val icon: IconItem?,
  val image: ImageItem,
  val title: TextItem,
  val subtitle: TextItem,
  val endIcon: IconItem,
  val gradient: GradientItem,
  val key: ActivityResult
) : GroupItem2 {
  override val extra: Any? = null
}
