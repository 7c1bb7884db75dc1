package unnamed

/**
 * Google one-tap on the Identity API: offers to save the credentials a sign-in returned. DateUtils
 * holds it (the first commit's saveCredentials; AccountViewModel7 takes it under this name).
 */
typealias OneTapManager = DateUtils
