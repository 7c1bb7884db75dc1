package unnamed

import java.io.Serializable

/** The permission a sheet asks for; each kind has its own explanation. */
sealed class PermissionType2 : Serializable
