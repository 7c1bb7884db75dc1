/*
 * A data-free ArgsContract that AdvertViewModel4.refresh posts when loading the advert fails.
 */
package unnamed

object AdvertUnavailable : ArgsContract
