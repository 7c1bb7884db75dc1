/*
 * An Action that carries a DaysAvailability value.
 */
package unnamed

class DaysOption(val days: DaysAvailability) : Action()
