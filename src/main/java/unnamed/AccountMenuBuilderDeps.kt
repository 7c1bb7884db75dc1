package unnamed

// The account menu's builder (PropertyOfferedAdvertBuilder built from the session manager, billing
// helper and feature manager), under the names the account menu reads them by.

val PropertyOfferedAdvertBuilder.sessionManager: Any get() = primaryDependency

val PropertyOfferedAdvertBuilder.billingHelper: Any get() = secondaryDependency

val PropertyOfferedAdvertBuilder.preferencesHelper: Any get() = tertiaryDependency
