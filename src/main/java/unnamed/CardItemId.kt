/*
 * Ids of card list rows; INPUT_LAYOUT is the only entry.
 */
package unnamed

enum class CardItemId { INPUT_LAYOUT }
