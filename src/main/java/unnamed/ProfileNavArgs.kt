/*
 * Serializable navigation arguments: profile id, optional photo, origin, extra info.
 */
package unnamed

import java.io.Serializable

internal class ProfileNavArgs(
    val profileId: String,
    val source: Photo?,
    val openedFrom: String,
    val extraInfo: String?
) : Serializable
