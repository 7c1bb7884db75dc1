/*
 * An ExtendedMessageType carrying only a state id string.
 */
package unnamed

data class StateOption(val stateId: String) : ExtendedMessageType
