package unnamed

/** Gives the draft a purchase is made for. */
interface DraftSource2 {
    fun getDraft(): Draft?
}
