/*
 * Sealed base that FacebookLoginSuccessful extends, so when-expressions over it can be exhaustive.
 */
package com.ralletix.model.business

sealed class FacebookLoginResponse
