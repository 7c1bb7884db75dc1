/*
 * Navigation action value that carries the advert arguments and compares equal by them.
 */
package unnamed

data class OpenAdvert(val args: AdvertArgs) : NavigationAction2
