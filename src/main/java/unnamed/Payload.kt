package unnamed

import java.io.Serializable

/** What the auto-reply templates sheet opens with: the templates, the adverts they are for, and where it was opened from. */
class Payload(
    val templates: List<*>,
    val advertIds: List<*>,
    val source: Serializable,
) : Serializable
