/*
 * Wraps one AdvertInfo so it can be passed wherever an InfoProvider is expected.
 */
package unnamed

internal class AdvertInfoHolder(
    val advertInfo: AdvertInfo,
) : InfoProvider
