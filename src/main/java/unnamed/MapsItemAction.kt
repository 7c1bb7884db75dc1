/*
 * An ItemAction that wraps a single MapsUiItem.
 */
package unnamed

class MapsItemAction(val mapsUiItem: MapsUiItem) : ItemAction()
