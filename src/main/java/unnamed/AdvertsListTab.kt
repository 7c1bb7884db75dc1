/*
 * A single serializable object for the adverts list tab.
 */
package unnamed

import java.io.Serializable

object AdvertsListTab : Serializable
