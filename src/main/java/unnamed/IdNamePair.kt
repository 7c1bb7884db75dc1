package unnamed

import java.io.Serializable

class IdNamePair : Serializable {
	@Exposed
	@JsonName("id")
	private var idField: String? = null

	@Exposed
	@JsonName("name")
	private var nameField: String? = null

	/**
	 * Missing JSON fields read as empty strings, never null.
	 */
	val id: String get() = idField ?: ""

	val name: String get() = nameField ?: ""
}
