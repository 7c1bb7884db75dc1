/*
 * An Action subclass whose only content is a Frequency value.
 */
package unnamed

class FrequencyHolder(val frequency: Frequency) : Action()
