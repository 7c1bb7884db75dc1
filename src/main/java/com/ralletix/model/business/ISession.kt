/*
 * Response carrying a session, which counts as logged out when errorId or responseId equals "600".
 */
package com.ralletix.model.business

interface ISession {
    val session: Session?

    val responseId: String?

    val errorId: String?

    val isLoggedOut
        get() = "600" == errorId || "600" == responseId
}
