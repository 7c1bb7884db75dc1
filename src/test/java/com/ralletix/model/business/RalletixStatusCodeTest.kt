package com.ralletix.model.business

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RalletixStatusCodeTest {

    @Test
    fun onlyNotLoggedInCodeCountsAsLoggedOut() {
        assertFalse(RalletixStatusCode.isLoggedIn(RalletixStatusCode.NOT_LOGGED_IN))
        assertTrue(RalletixStatusCode.isLoggedIn(null))
        assertTrue(RalletixStatusCode.isLoggedIn(RalletixStatusCode.CODE_SUCCESS))
    }

    @Test
    fun wrongEmailOrPasswordAreIncorrectCredentials() {
        assertTrue(RalletixStatusCode.hasIncorrectCredentials("604"))
        assertTrue(RalletixStatusCode.hasIncorrectCredentials("605"))
        assertFalse(RalletixStatusCode.hasIncorrectCredentials(RalletixStatusCode.CODE_ALREADY_PROCESSED))
    }
}
