/*
 * A one-constant enum; TWO_INPUT_LAYOUTS is its only value.
 */
package unnamed

enum class AboutItemId { TWO_INPUT_LAYOUTS }
