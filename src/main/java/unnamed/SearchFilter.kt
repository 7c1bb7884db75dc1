package unnamed

import java.io.Serializable

/** One filter a search draft holds (a gender, an occupation, ...). */
interface SearchFilter : Serializable
