package unnamed

/** A state the results dashboard renders. */
interface DashboardViewState1
