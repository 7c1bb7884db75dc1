/*
 * Pairs an item key with the ItemTransition applied to that item.
 */
package unnamed

data class FadeInFadeOutAnimationItem<T>(
    val key: T,
    val transition: ItemTransition,
)
