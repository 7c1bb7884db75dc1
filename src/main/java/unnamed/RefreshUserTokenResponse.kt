/*
 * Gson model for a token refresh response that holds the access token and token type. Equality,
 * the hash and the string form are all based on both fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

internal class RefreshUserTokenResponse {
    /**
     * These fields are lateinit, so reading either one before Gson fills it throws
     * UninitializedPropertyAccessException. That means hashCode and toString need a parsed
     * instance.
     */
    @Expose
    @SerializedName("access_token")
    private lateinit var accessToken: String

    @Expose
    @SerializedName("token_type")
    private lateinit var tokenType: String

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is RefreshUserTokenResponse -> false
        accessToken != other.accessToken -> false
        tokenType != other.tokenType -> false
        else -> true
    }

    override fun hashCode() = 31 * accessToken.hashCode() + tokenType.hashCode()

    override fun toString() = "RefreshUserTokenRestResponse(accessToken=$accessToken, tokenType=$tokenType)"
}
