package unnamed

import java.io.Serializable

/** What a sheet request carries for the sheet it opens. */
interface ContextProvider2 : Serializable
