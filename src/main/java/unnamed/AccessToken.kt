package unnamed

/** The Facebook access token, as the login activities return it in their result's "accessToken" extra. */
typealias AccessToken = String
