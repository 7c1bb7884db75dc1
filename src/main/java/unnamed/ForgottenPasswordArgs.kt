package unnamed

import java.io.Serializable

// Forgotten password data models
data class ForgottenPasswordArgs constructor(val email: String?) : Serializable
