/*
 * Navigation action that carries a list of settings items.
 */
package unnamed

data class FailedToLoadProfile(val content: List<SettingItem>) : NavigationAction2
