package unnamed

/** The results screen, whose form actions a toolbar action runs (see ActionLambda). */
typealias ActionHolder = ResultsFragment
