package unnamed

/** Whether debug behaviour is on; the singleton component passes false. */
class DebugFlag(val enabled: Boolean)
