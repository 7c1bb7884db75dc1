/*
 * Carries a SerializedContext wherever a VideoSource is expected.
 */
package unnamed

class ArgsHolder26(
    val args: SerializedContext
) : VideoSource
