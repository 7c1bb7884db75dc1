/*
 * A data-free UiEvent singleton; every sender shares the one instance.
 */
package unnamed

object ShowRefreshingEvent : UiEvent
