package unnamed

/** How an account is registered: with an email and password, or through Facebook. */
enum class RegistrationType { EMAIL, FACEBOOK }
