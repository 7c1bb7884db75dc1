/*
 * AdvertDetailsTab is a serializable singleton object that holds no state.
 */
package unnamed

import java.io.Serializable

object AdvertDetailsTab : Serializable
