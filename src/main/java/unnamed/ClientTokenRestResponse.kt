/*
 * Holds an access token and token type that Gson maps from the access_token and token_type JSON
 * keys, with equality, hashing and string output over both.
 */
package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName

internal class ClientTokenRestResponse {

    /**
     * Reading a field Gson never filled, for example when its key is absent, throws
     * UninitializedPropertyAccessException in equals, hashCode and toString.
     */
    @field:Exposed
    @field:SerializedName("access_token")
    private lateinit var accessToken: String

    @field:Exposed
    @field:SerializedName("token_type")
    private lateinit var tokenType: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientTokenRestResponse) return false
        if (this.accessToken != other.accessToken) return false
        if (this.tokenType != other.tokenType) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: an accessToken hash of 2 and a tokenType hash of 5 give 2*31+5 = 67.
        return this.tokenType.hashCode() + (this.accessToken.hashCode() * 31)
    }

    override fun toString(): String {
        val accessToken = this.accessToken
        val tokenType = this.tokenType
        val sb = StringBuilder("ClientTokenRestResponse(accessToken=")
        sb.append(accessToken)
        sb.append(", tokenType=")
        sb.append(tokenType)
        sb.append(")")
        return sb.toString()
    }
}
