/*
 * Serializable, so the profile screen's entry point and edit flag fit in a Bundle.
 */
package unnamed

import java.io.Serializable

data class ProfileArgs(val entryPoint: ProfileEntryPoint, val isEditing: Boolean) : Serializable
