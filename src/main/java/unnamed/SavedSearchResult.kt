package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The saved search a results response belongs to, as the server reports it. */
class SavedSearchResult : Serializable {
    @Expose
    @SerializedName("id")
    private val id: String? = null

    @Expose
    @SerializedName("title")
    private val title: String? = null

    fun info(): SavedSearchInfo = SavedSearchInfo(id, SavedSearchTitle(title.orEmpty()))
}

/** A saved search of the results screen: its id and the search it holds. */
class SavedSearchInfo(private val id: String?, private val search: SavedSearchTitle) : Serializable {
    fun id(): String? = id

    fun search(): SavedSearchTitle = search
}

class SavedSearchTitle(private val title: String) : Serializable {
    fun title(): String = title
}
