package unnamed

/** A gap in the free text list. */
data class Space4(val space: SpaceItem7) : HeaderBase(FormRowId.SPACE)
