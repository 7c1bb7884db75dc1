package unnamed

/** How a sign-in was started: with typed email credentials, saved ones, a biometric prompt, or Facebook. */
enum class SignInMethod {
    EMAIL,
    SMART_LOCK,
    BIOMETRIC,
    SIGN_IN,
    REGISTER,
}
