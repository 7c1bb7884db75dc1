/*
 * Gson model for an id and name pair; both getters turn a missing or null JSON value into an empty
 * string.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName
import com.google.gson.annotations.Expose as Exposed

class IdNamePair : Serializable {
	@Exposed
	@JsonName("id")
	private var idField: String? = null

	@Exposed
	@JsonName("name")
	private var nameField: String? = null

	val id: String get() = idField ?: ""

	val name: String get() = nameField ?: ""
}
