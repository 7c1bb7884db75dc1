package unnamed

import com.ralletix.model.business.fads.Amount
import com.ralletix.model.business.fads.CampaignAdvert

/** The featured advert's current bid, as the ranking sheet shows it beside a ranking. */
fun CampaignAdvert.details(): Amount? = bid
