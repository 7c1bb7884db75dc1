/*
 * Lets code name the Compose runtime's Composer as UiComposer interchangeably.
 */
package unnamed

typealias UiComposer = androidx.compose.runtime.Composer
