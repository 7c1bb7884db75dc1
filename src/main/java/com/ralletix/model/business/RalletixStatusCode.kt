/*
 * Holds the string codes and field names that server responses are compared against, plus small
 * predicates that test a code or response type. Each predicate is a plain equality check on
 * strings, so a null code fails every positive check. isLoggedIn is the negation of the
 * not-logged-in check, so null and any unrelated code count as logged in.
 */
package com.ralletix.model.business

object RalletixStatusCode {

    const val SEARCH_RESULTS_SUGGESTIONS: String = "104"

    const val SEARCH_RESULTS_NO_MATCHES: String = "105"

    const val ADVERT_NOT_FOUND = "102"
    const val MESSAGE_WITH_EXTERNAL_LINKS: String = "805"

    const val NOT_ENOUGH_LISTINGS = "953"
    const val NO_AVAILABLE_ROOMS = "954"
    const val NO_PLACED_ADS = "955"

    const val NOT_LOGGED_IN = "600"

    private const val INCORRECT_EMAIL = "604"
    private const val INCORRECT_PASSWORD = "605"

    private const val ALREADY_REGISTERED: String = "650"

    private const val PUSH_NOTIFICATION_TOKEN_NOT_FOUND = "1153"
    private const val UNABLE_TO_DELETE_PUSH_NOTIFICATION_TOKEN = "1152"

    /**
     * Shares the value "1" with CODE_SUCCESS, so hasSuccessfulCode also returns true when given
     * NO_CONNECTION.
     */
    const val NO_CONNECTION: String = "1"

    const val CODE_ERROR_ID: String = "error_id"
    const val CODE_RESPONSE_ID: String = "response_id"
    const val CODE_SUCCESS: String = "1"
    const val CODE_ALREADY_PROCESSED: String = "950"

    const val NO_CONNECTION_MESSAGE: String = "No connection"
    const val UNKNOWN_ERROR_MESSAGE = "Unknown Error"
    const val UNKNOWN_ERROR: String = "-1"

    const val SUCCESS: String = "success"

    const val CODE_0: String = "0"

    private const val PASSWORD_RESET_ALREADY_REQUESTED = "1102"

    fun hasSuccessfulResponseType(responseType: String?) = responseType == SUCCESS

    fun hasSuccessfulCode(code: String?) = code == CODE_SUCCESS

    fun isLoggedIn(code: String?) = code != NOT_LOGGED_IN

    fun isLoggedOut(code: String?) = code == NOT_LOGGED_IN

    fun isAlreadyRegistered(code: String?) = code == ALREADY_REGISTERED

    fun incorrectPassword(code: String?) = code == INCORRECT_PASSWORD

    /**
     * Takes a non-null code and matches either the email code "604" or the password code "605".
     */
    fun hasIncorrectCredentials(errorCode: String) =
        errorCode == INCORRECT_EMAIL || errorCode == INCORRECT_PASSWORD

    /**
     * A null code yields false through the elvis fallback; either the not-found code "1153" or the
     * unable-to-delete code "1152" yields true.
     */
    fun isDeletingNonExistingPushNotificationsToken(code: String?): Boolean {
        return code?.let {
            it == PUSH_NOTIFICATION_TOKEN_NOT_FOUND ||
                it == UNABLE_TO_DELETE_PUSH_NOTIFICATION_TOKEN
        } ?: false
    }

    fun hasPasswordResetAlreadyBeenRequested(errorCode: String): Boolean {
        return errorCode == PASSWORD_RESET_ALREADY_REQUESTED
    }
}
