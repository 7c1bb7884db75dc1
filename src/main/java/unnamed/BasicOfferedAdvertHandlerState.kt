package unnamed

/** The posting flow's current section, as the step results read it. */
class PostingStepState(val step: Any?)

fun BasicOfferedAdvertHandler.state(): PostingStepState = PostingStepState(
    when (val mode: Any? = currentDraft().mode) {
        AddressStep -> AddressSection
        AdvertiserStep -> AdvertiserSection
        ExistingFlatmatesStep -> FlatmatesSection
        SummaryStep -> SummarySection
        else -> mode
    }
)
