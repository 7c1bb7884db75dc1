/*
 * Holds the editable state of a property form as Serializable boolean flags; the two update
 * methods each set a whole group, property type or furnishing, in one call.
 */
package com.ralletix.model.business

import java.io.Serializable

class PropertyDraft(

        var flat: Boolean,

        var house: Boolean,

        var other: Boolean,

        var balcony: Boolean,

        var disabledAccess: Boolean,

        var garage: Boolean,

        var garden: Boolean,

        var parking: Boolean,

        var internet: Boolean,

        var sharedLivingRoom: Boolean,

        var furnished: Boolean,

        var partFurnished: Boolean,

        var unFurnished: Boolean

) : Serializable


{
    // Every argument defaults to false, so updatePropertyType(house = true) sets flat false, house
    // true and other false.
    fun updatePropertyType(flat: Boolean = false, house: Boolean = false, other: Boolean = false) {
        this.flat = flat
        this.house = house
        this.other = other
    }

    fun updateWholePropertyFurnishing(furnished: Boolean = false, partFurnished: Boolean = false, unFurnished: Boolean = false) {
        this.furnished = furnished
        this.partFurnished = partFurnished
        this.unFurnished = unFurnished
    }
}
