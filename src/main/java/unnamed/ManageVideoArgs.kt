/*
 * Serializable arguments pairing an advert id with an offered flag.
 */
package unnamed

import java.io.Serializable

data class ManageVideoArgs(
  @JvmField val advertId: String,
  @JvmField val offered: Boolean,
) : Serializable
