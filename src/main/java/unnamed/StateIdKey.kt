/*
 * Payment event that carries only a state id string.
 */
package unnamed

class StateIdKey(val stateId: String) : PaymentEvent
