package unnamed

/** The component a FlagResolver built from a registry needs. */
interface RequiredComponent
