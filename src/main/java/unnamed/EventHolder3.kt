/*
 * Carries a SearchFilterAction as its event, typed as an EventTarget.
 */
package unnamed

class EventHolder3(val event: SearchFilterAction) : EventTarget
