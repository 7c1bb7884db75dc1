/*
 * The serializable arguments of the contact details sheet: the advert's source and the entry
 * point.
 */
package unnamed

import java.io.Serializable

data class ContactDetailsArgs(val source: AdvertSource, val entry: Serializable) : Serializable
