package unnamed

/** Runs the registration form; RegistrationViewModel2 builds it as a FormViewModel. */
typealias Registration = FormViewModel
