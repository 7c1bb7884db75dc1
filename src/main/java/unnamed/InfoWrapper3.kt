/*
 * Wraps an InfoModel so it can be used wherever an InfoState is expected.
 */
package unnamed

class InfoWrapper3(
    val info: InfoModel,
) : InfoState
