/*
 * Lets code name BasicProfileBottomSheet as PanelHost; both denote one type.
 */
package unnamed

typealias PanelHost = BasicProfileBottomSheet
