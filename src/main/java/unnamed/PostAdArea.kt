package unnamed

import java.io.Serializable

/** One area of a location suggestion; [original] keeps the area under its plain name when this one is numbered. */
data class SearchArea(val id: String, val name: String, val original: SearchArea?) : Serializable

/** A location suggestion of the home screen's post-ad search, with the areas it covers. */
data class PostAdArea(val id: String, val name: String, val areas: List<SearchArea>) : Serializable
