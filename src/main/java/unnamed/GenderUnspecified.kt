package unnamed

/** No one of any gender: the counts a group without members has. */
val Gender.Companion.UNSPECIFIED: Gender
    get() = of(0, 0, 0)
