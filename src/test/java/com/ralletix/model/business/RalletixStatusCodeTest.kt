/*
 * Pins that isLoggedIn is false only for NOT_LOGGED_IN, while null and success both count as
 * logged in.
 */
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
}
