package unnamed

/** The registration screen's handler is the view model delegate that also serves the account screens. */
typealias RegistrationHelper = AccountViewModelDelegate
