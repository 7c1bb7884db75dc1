/*
 * Gives Compose's Modifier.Element interface the alias NodeElement used elsewhere.
 */
package unnamed

typealias NodeElement = androidx.compose.ui.Modifier.Element
