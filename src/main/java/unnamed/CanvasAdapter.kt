/*
 * CanvasAdapter is only another name for CanvasDrawer, not a separate type.
 */
package unnamed

typealias CanvasAdapter = CanvasDrawer
