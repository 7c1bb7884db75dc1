package unnamed

import com.google.gson.annotations.Expose
import java.io.Serializable

/** One area of a location suggestion; [original] keeps the area under its plain name when this one is numbered. */
data class SearchArea(@Expose val id: String, @Expose val name: String, val original: SearchArea?) : Serializable

/** A location suggestion of the home screen's post-ad search, with the areas it covers. */
data class PostAdArea(@Expose val id: String, @Expose val name: String, @Expose val areas: List<SearchArea>) : Serializable
