package unnamed

/** A step the user takes on the registration screen. */
interface RegistrationRequest2
