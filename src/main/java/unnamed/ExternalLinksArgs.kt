package unnamed

import java.io.Serializable

/** The arguments of the external-links warning: the link found in the message. */
data class ExternalLinksArgs(val link: String) : Serializable
