package unnamed

/** The arguments the extra-listings sheet opens with. */
interface ExtraListingsState
