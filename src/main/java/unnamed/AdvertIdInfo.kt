/*
 * Carries an advertising identifier and its limit-ad-tracking flag as an AdvertEvent.
 */
package unnamed

class AdvertIdInfo(
    val advertId: String,
    val limitAdTracking: Boolean
) : AdvertEvent
