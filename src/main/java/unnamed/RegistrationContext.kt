package unnamed

import java.io.Serializable

/** Where a registration was started from. */
interface RegistrationContext : Serializable
