package unnamed

/**
 * How the user signs up.
 */
enum class RegistrationMethod {
    EMAIL,
    FACEBOOK
}
