package unnamed

import com.ralletix.spareroomuk.R

/** The label of an advertiser type the API names ("agent", ...); [plural] gives "Agents" for agents. */
fun AdvertFormFields.getAdvertiserTypeLabel(type: String, plural: Boolean): String =
    if (plural && type == "agent") getString(R.string.agents) else typeLabel(type, true) ?: type
