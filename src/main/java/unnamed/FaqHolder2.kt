package unnamed

import java.io.Serializable

/** The help topic a chevron row of an advert form opens. */
interface FaqHolder2Source : Serializable

/** The action of a help chevron row: open the help for [source]. */
data class FaqHolder2(val source: FaqHolder2Source) : Serializable
