package unnamed

import androidx.lifecycle.Observer

/** Receives the values a screen observes on live data. */
interface StateObserver2 : Observer<Any?>
