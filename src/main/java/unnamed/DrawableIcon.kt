/*
 * DrawableIcon is simply IconItem, so values pass between the names unconverted.
 */
package unnamed

typealias DrawableIcon = IconItem
