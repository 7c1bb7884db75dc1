/*
 * Reads a numeric success field, and only 1 counts as true, so 0, 2 or -1 give false.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BooleanRestResponse(

    @field:Expose
    @field:SerializedName("success")
    private val successField: Int

) {

    val success: Boolean
        get() = successField == 1
}
