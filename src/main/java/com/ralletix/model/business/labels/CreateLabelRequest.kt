/*
 * Request body for creating a label, sending color, name and user under matching JSON keys.
 */
package com.ralletix.model.business.labels

import com.ralletix.model.business.UserRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonName

data class CreateLabelRequest(
    @Expose
    @JsonName("color")
    val color: String,
    @Expose
    @JsonName("name")
    val name: String,
    @Expose
    @JsonName("user")
    val user: UserRequest,
) {
    companion object {
        /**
         * Wraps the user id in a UserRequest; named arguments make the order of name and color
         * irrelevant.
         */
        fun from(uniqueUserId: String, name: String, color: String) =
            CreateLabelRequest(
                name = name,
                color = color,
                user = UserRequest(uniqueUserId)
            )
    }
}
