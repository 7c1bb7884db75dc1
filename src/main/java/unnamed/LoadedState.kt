/*
 * Content state with an item list and an optional scroll position.
 */
package unnamed

data class LoadedState(
  @JvmField val items: ItemList,
  @JvmField val scrollPosition: Int?,
) : ContentState() {

  override fun toString(): String = "Loaded(items=$items, scrollPosition=$scrollPosition)"
}
