package unnamed

/** Runs [routine] as one of the handler's actions, failures going to its error handler. */
fun BoostsViewModel.execute(routine: suspend () -> Unit) = runAction(routine)
