/*
 * Holds a postcode lookup response that Gson fills from JSON through @Expose and @SerializedName.
 * The raw fields stay nullable and private. Getters expose them as non-null strings, with an empty
 * string when the field is absent. Equality, hashing and toString cover all four raw fields.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostCodeRestResponse {
    @Expose
    @SerializedName("postcode_unit")
    private var postcodeField: String? = null

    @Expose
    @SerializedName("success")
    private var success: String? = null

    @Expose
    @SerializedName("response_id")
    private var responseIdField: String? = null

    /**
     * This field is filled from the "response" key. It has no getter and is read only by equals,
     * hashCode and toString.
     */
    @Expose
    @SerializedName("response")
    private var errorMessageField: String? = null

    val responseId: String
        get() {
            return this.responseIdField ?: ""
        }

    /**
     * Only a success value of exactly "1" counts as success. A missing value, "0" or anything else
     * reports failure.
     */
    val isFailure: Boolean
        get() {
            return "1" != success
        }

    val postcode: String
        get() {
            return this.postcodeField ?: ""
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is PostCodeRestResponse) { return false }
        val hx = other as PostCodeRestResponse
        if (this.postcodeField != hx.postcodeField) {
            return false
        }
        if (this.success != hx.success) {
            return false
        }
        if (this.responseIdField != hx.responseIdField) {
            return false
        }
        if (this.errorMessageField != hx.errorMessageField) {
            return false
        }
        return true
    }

    /**
     * Hashing uses the same fields as equals, combined with the multiplier 31. Each null field
     * adds 0, so two empty responses have equal hashes.
     */
    override fun hashCode(): Int {
        var result = postcodeField?.hashCode() ?: 0
        result = result * 31 + (success?.hashCode() ?: 0)
        result = result * 31 + (responseIdField?.hashCode() ?: 0)
        result = result * 31 + (errorMessageField?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PostCodeRestResponse(postcodeField=$postcodeField, success=$success, responseIdField=$responseIdField, errorMessageField=$errorMessageField)"
    }
}
