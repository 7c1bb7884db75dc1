package unnamed

/** Whether the draft searches rooms offered (its filters are the offered ones). */
val SearchDraft.isShare: Boolean
    get() = filters is FilterSet2
