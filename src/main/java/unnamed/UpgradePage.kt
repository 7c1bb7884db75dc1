/*
 * Marks the upgrade screen's page as a Serializable singleton object.
 */
package unnamed

import java.io.Serializable

object UpgradePage : Serializable
