/*
 * Wraps an AdvertArgs value so it can travel as an ArgsCarrier.
 */
package unnamed

class ArgsWrapper11(val args: AdvertArgs): ArgsCarrier
