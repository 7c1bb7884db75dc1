/*
 * Gson-mapped token response with the access token, refresh token and token type read from their
 * snake_case JSON keys. Equality compares all three strings.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * REST response holding the user's tokens.
 */
class UserTokenRestResponse {

    /**
     * If a key is missing or null in the JSON, its field stays unset. equals, hashCode and
     * toString then throw UninitializedPropertyAccessException.
     */
    @Expose
    @SerializedName("access_token")
    private lateinit var accessToken: String

    @Expose
    @SerializedName("refresh_token")
    private lateinit var refreshToken: String

    @Expose
    @SerializedName("token_type")
    private lateinit var tokenType: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserTokenRestResponse) return false
        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        if (tokenType != other.tokenType) return false
        return true
    }

    /**
     * For hashes a, b and c the result is (a*31 + b)*31 + c, and overflow wraps.
     */
    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + tokenType.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserTokenRestResponse(accessToken=$accessToken, refreshToken=$refreshToken, tokenType=$tokenType)"
    }
}
