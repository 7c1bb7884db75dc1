package unnamed

/** Builds the email sign-in form's rows; the form reads nothing else from it. */
class SignInBuilder
