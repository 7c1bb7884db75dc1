package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The query typed in the search box; submit() stores a new one and tells [onSubmit]. */
class QueryInput(private val onSubmit: (String) -> Unit = {}) {
    val query = MutableStateFlow("")

    fun submit(text: String) {
        query.value = text
        onSubmit(text)
    }
}
