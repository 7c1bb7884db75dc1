package unnamed

/** Renews the signed-in user's session with the server. */
fun interface SessionRefresher {
    suspend fun refresh()
}
