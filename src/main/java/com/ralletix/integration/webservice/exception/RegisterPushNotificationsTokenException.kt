/*
 * Neither argument is kept, and Exception gets errorCode, a space, then errorMessage.
 */
package com.ralletix.integration.webservice.exception

class RegisterPushNotificationsTokenException(errorCode: String, errorMessage: String) : Exception(
    "$errorCode $errorMessage"
)
