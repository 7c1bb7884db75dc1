/*
 * Identifies layout items; the input item is its only value.
 */
package unnamed

enum class LayoutItemId { INPUT_ITEM }
