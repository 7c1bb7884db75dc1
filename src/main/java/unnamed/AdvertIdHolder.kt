/*
 * Wraps a single advert id string as an AdvertAction value.
 */
package unnamed

class AdvertIdHolder(
    val advertId: String,
) : AdvertAction
