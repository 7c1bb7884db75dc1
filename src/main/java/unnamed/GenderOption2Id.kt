package unnamed

/** The gender row's id: the gender it picks. */
val GenderOption2.id: Action get() = Gender2(gender)
