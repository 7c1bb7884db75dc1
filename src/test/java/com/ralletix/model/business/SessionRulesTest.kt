/*
 * Builds a Session from each JSON string and asserts its derived getters, so each case shows which
 * raw field values switch a rule on.
 */
package com.ralletix.model.business

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A session's paid, quota and user-type rules, read from server JSON by a Gson that, like the app's,
 * keeps only @Expose fields.
 */
class SessionRulesTest {

    /**
     * Expose-only like the app's parser, so fields it skips stay unset here too.
     */
    private val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    private fun session(json: String): Session = gson.fromJson(json, Session::class.java)

    @Test
    fun paidOnlyWhenServerSaysYes() {
        val paid = session("""{"paid":"YES","unix_access_exp":"1700000000"}""")
        assertTrue(paid.isPaid)
        // unix_access_exp is in seconds and the getter gives milliseconds: 1700000000 × 1000 =
        // 1700000000000.
        assertEquals(1700000000000L, paid.upgradeExpirationDateUtc)

        // A lower-case "no" is not paid, and neither is a session with no paid field.
        assertFalse(session("""{"paid":"no"}""").isPaid)
        val unknown = session("{}")
        assertFalse(unknown.isPaid)
        // Without unix_access_exp the expiry is null, not zero.
        assertNull(unknown.upgradeExpirationDateUtc)
    }

    @Test
    fun listingQuotaFollowsStatusAndAllowance() {
        val gone = session("""{"listing_quota_usage_status":"gone"}""")
        assertTrue(gone.isAtListingQuotaLimit)
        assertFalse(gone.isNearListingQuotaLimit)
        assertTrue(session("""{"listing_quota_usage_status":"nearly gone"}""").isNearListingQuotaLimit)
        // Status matching is case-sensitive: "Gone" does not count as at the limit.
        assertFalse(session("""{"listing_quota_usage_status":"Gone"}""").isAtListingQuotaLimit)

        // Free offered posting holds while myads_offered_count is below num_ads: 2 of 3 allows it,
        // 3 of 3 does not.
        assertTrue(session("""{"num_ads":"3","myads_offered_count":"2"}""").canPostOfferedAdForFree)
        assertFalse(session("""{"num_ads":"3","myads_offered_count":"3"}""").canPostOfferedAdForFree)
        // Ten ads make a pro user, as does one ad with personal_product_upgrade "N", but one ad
        // alone does not.
        assertTrue(session("""{"num_ads":"10"}""").isProUser)
        assertTrue(session("""{"num_ads":"1","personal_product_upgrade":"N"}""").isProUser)
        assertFalse(session("""{"num_ads":"1"}""").isProUser)
    }

    @Test
    fun newUserTypeWinsAndBlankTypeSearches() {
        // A non-blank usertype_new decides over usertype.
        val offering = session("""{"usertype":"lookingforashare","usertype_new":"haveashare"}""")
        assertTrue(offering.isOffering)
        assertFalse(offering.isSearching)

        // A usertype_new of only a space gives searching even though usertype is set.
        val searching = session("""{"usertype":"lookingforashare","usertype_new":" "}""")
        assertTrue(searching.isSearching)
        assertFalse(searching.isOffering)

        // With no type fields at all, the session counts as searching.
        assertTrue(session("{}").isSearching)
    }
}
