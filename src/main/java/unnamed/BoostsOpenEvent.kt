/*
 * Event type for BoostEvent that carries a ReportDraftState as its arguments.
 */
package unnamed

class BoostsOpenEvent(
    val args: ReportDraftState
) : BoostEvent
