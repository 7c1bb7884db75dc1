package unnamed

/** Sends registrations to the server; RegistrationViewModel2 takes it under this type. */
typealias RegistrationDao = Resources2
