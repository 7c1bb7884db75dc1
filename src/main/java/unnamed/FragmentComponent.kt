package unnamed

/** The component a Hilt fragment injects itself from. */
interface FragmentComponent
