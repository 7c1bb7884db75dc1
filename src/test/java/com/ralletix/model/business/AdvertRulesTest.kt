/*
 * Parses small JSON snippets straight into model classes and asserts the derived flags. The tests
 * fix how raw values such as room_status and status map to availability.
 */
package com.ralletix.model.business

import com.google.gson.GsonBuilder
import com.ralletix.model.business.advert.offered.AdOffered
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * An advert's price and availability rules, read from server JSON by a Gson that, like the app's,
 * keeps only @Expose fields.
 */
class AdvertRulesTest {

    /**
     * Without the Expose filter, fields the app's parser skips would be filled here, and tests
     * could pass on data the app never reads.
     */
    private val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    @Test
    fun roomIsAvailableOnlyWhenSaidSoAndHasNoPriceUnlessSent() {
        val room = gson.fromJson(
            """{"room_price":"550","room_per":"pcm","room_status":"Available","security_deposit":"600"}""",
            AdRoom::class.java,
        )
        // A room_status of "Available", capitalized, still makes the room available.
        assertTrue(room.isAvailable)

        val taken = gson.fromJson("""{"room_status":"taken"}""", AdRoom::class.java)
        assertFalse(taken.isAvailable)
        // With no room_price in the JSON, the price reads as an empty string, not null.
        assertEquals("", taken.price)
    }

    @Test
    fun offeredAdvertIsAvailableUnlessMarkedNotAvailable() {
        val advert = gson.fromJson(
            """{"advert_id":"7","min_rent":"400","per":"pw","rent_options":"whole","rooms":[{"room_price":"400","room_status":"available"}]}""",
            AdOffered::class.java,
        )
        assertTrue(advert.available)
        // A rent_options of "whole" marks the advert as a whole property.
        assertTrue(advert.isWholePropertyForRent)
        assertTrue(advert.rooms.single().isAvailable)

        // Only "Not available" is tried here, while the advert above, with no status field, counts
        // as available.
        val gone = gson.fromJson("""{"advert_id":"8","status":"Not available"}""", AdOffered::class.java)
        assertFalse(gone.available)
    }
}
