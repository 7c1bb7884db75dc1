package unnamed

/** Suspending callback that passes each received event on to [Updater.update]. */
fun Updater.updateCoroutine(): suspend (UpdateEvent) -> Unit = { event -> update(event) }
