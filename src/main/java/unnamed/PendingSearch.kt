package unnamed

import java.io.Serializable

/** A search the search list runs as soon as it opens: a recent search or a saved one. */
interface PendingSearch : Serializable
