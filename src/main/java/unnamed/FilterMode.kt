package unnamed

import java.io.Serializable

/** Which set of entries a sheet starts with. */
interface FilterMode : Serializable
