package unnamed

/** How a sign-in attempt on the login screen ended. */
interface SignInOutcome
