package unnamed

/** The marker a completed step answers with. */
data object CompletedStepResult
