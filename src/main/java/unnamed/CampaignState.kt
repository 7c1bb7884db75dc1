package unnamed

/** What the featured ads account screen shows, or is told, about the user's campaign. */
interface CampaignState

/** The user must upgrade before featuring adverts. */
object NeedsUpgrade : CampaignState

/** Nobody is signed in, so there is no campaign to show. */
object NotLoggedIn : CampaignState

/** The campaign's settings were saved. */
object CampaignUpdated : CampaignState

/** Saving the campaign failed with [throwable]. */
class UpdateFailed(val throwable: Throwable) : CampaignState {
    val error: Throwable
        get() = throwable
}

/** Loading the campaign failed with [throwable]; the screen offers a retry. */
class RetryFailed(val throwable: Throwable) : CampaignState
