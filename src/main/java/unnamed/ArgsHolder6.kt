/*
 * A UiEvent carrying one AdvertItemWrapper as its argument.
 */
package unnamed

class ArgsHolder6(val args: AdvertItemWrapper) : UiEvent
