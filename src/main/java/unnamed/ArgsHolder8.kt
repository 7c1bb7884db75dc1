/*
 * Wraps an AdvertArgs value so it can be handed on as an ArgsProvider.
 */
package unnamed

class ArgsHolder8(val args: AdvertArgs) : ArgsProvider
