package unnamed

import androidx.lifecycle.Observer

/**
 * Receives the values and events a screen observes.
 */
interface EventConsumer2 : Observer<Any?>
