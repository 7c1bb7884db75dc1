package unnamed

import com.ralletix.model.business.Area
import java.io.Serializable

/** The areas a wanted advert looks in, as the areas step edits them. */
class AreasDraft(var areas: MutableList<Area>) : Serializable
