/*
 * Runs one of two campaign jobs against the presenter's repository, chosen by index: 0 fetches the
 * campaigns, keeps one as the presenter's current campaign and passes it to the handler and store,
 * while any other index sends the presenter's draft edits as an update and keeps the returned
 * campaign. The update takes its fallback budget and bid from presenter.campaign, so that field
 * must already hold a campaign.
 */
package unnamed

import com.ralletix.model.business.fads.Campaign
import com.ralletix.model.business.fads.FeaturedAdsSingleCampaignRestResponse

class CampaignUpdateCoroutine(val presenter: CampaignPresenter,
                              val index: Int) {
    suspend fun run() {
        when (index) {
            0 -> loadCampaigns()
            else -> updateCampaign()
        }
    }

    private suspend fun loadCampaigns() {
        try {
            val u = presenter.handler
            val l = presenter.dataSource
            val v = presenter.store

            u.postResult(DefaultSpaceItem)
            v.postResult(StopAction)

            val props = (l as FeaturedAdsRepository).getCampaigns()
            // Boolean keys rank true above false, so this takes the first active campaign, or the
            // first campaign when none is active; an empty list makes !! throw, which the catch
            // below reports and rethrows.
            val maxByOrNull: Campaign = props.maxByOrNull { it.isActive }!!

            presenter.campaignState = presenter.createCampaignState(maxByOrNull)
            presenter.campaign = maxByOrNull
            presenter.onCampaignLoaded()

            val u1 = presenter.handler
            val w1 = presenter.campaign

            u1.loadCampaign(w1, true)
            v.saveCampaign(presenter.campaign, true)
        } catch (e: Exception) {
            val u = presenter.handler
            val v = presenter.store

            u.launchTask(null, ActionContinuation(u, e, null, 14), ErrorHandlerFactoryAlt(20))
            v.launchTask(null, ActionContinuation(v, e, null, 15), SwitchCallback(6))

            // Rethrown after both reports so the caller still sees the failure.
            throw e
        }
    }

    private suspend fun updateCampaign() {
        val l = presenter.dataSource
        val x = presenter.draft

        val s = if (x.getActive()) "active" else "inactive"

        val b: String? = x.dailyBudget
        val l1 = StringUtils.parsePenceValue(b)
        var longValue: Long = l1 ?: presenter.campaign.dailyBudget.amountAsLong

        val l2: Long? = StringUtils.parsePenceValue(x.defaultBid)
        val longValue1 = l2 ?: presenter.campaign.defaultBid.amountAsLong

        val act = presenter.campaign.copy(
            state = s,
            dailyBudget = presenter.campaign.dailyBudget.copy(amount = Amount(longValue)),
            defaultBid = presenter.campaign.defaultBid.copy(amount = Amount(longValue1))
        )

        val ans : FeaturedAdsSingleCampaignRestResponse =
            (l as FeaturedAdsRepository).updateCampaign(act)
        presenter.campaign = ans.getCampaign()
    }
}
