package unnamed

/** Tells which activity results belong to the current posting step rather than ending the flow. */
object StepController {
    fun handles(result: Any?): Boolean = result != null && !BasicOfferedAdvertHandler.isTerminalAction(result)
}
