package unnamed

/** Reports a payment launcher component's events. */
interface MetricsReporter
