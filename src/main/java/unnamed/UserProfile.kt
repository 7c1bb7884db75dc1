/*
 * Gson model for a user's name, email and id. The Expose annotations and serialized names bind
 * each private field to its snake_case JSON key. Each field stays null unless JSON fills it, and
 * the getters are read-only.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey
import com.google.gson.annotations.Expose as Exposed

class UserProfile {
    @Exposed
    @JsonKey("first_name")
    private var firstName: String? = null

    @Exposed
    @JsonKey("last_name")
    private var lastName: String? = null

    @Exposed
    @JsonKey("email")
    private var email: String? = null

    @Exposed
    @JsonKey("id")
    private var id: String? = null

    fun getFirstName(): String? {
        return firstName
    }

    fun getLastName(): String? {
        return lastName
    }

    fun getEmail(): String? {
        return email
    }

    fun getId(): String? {
        return id
    }
}
