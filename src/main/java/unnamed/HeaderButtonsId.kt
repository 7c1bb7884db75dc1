package unnamed

import java.io.Serializable

/** Id of the header buttons row of a flow screen. */
data object HeaderButtonsId : Identifier, Serializable
