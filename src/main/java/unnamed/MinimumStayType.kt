package unnamed

import java.io.Serializable

/** The id of a filter of the stay and availability options. */
data object MinimumStayType : Serializable
