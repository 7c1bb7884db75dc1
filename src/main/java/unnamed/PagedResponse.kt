package unnamed

/** A page of a paged list response: the entries of one page. */
interface PagedResponse {
    val isPaged: Boolean

    fun getInterests(): List<InterestHolder>
}
