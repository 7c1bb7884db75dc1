package unnamed

import com.ralletix.spareroomuk.R

/** The label of an advertiser type the API names; [plural] gives "Agents" for agents. An unknown type shows as sent. */
fun AdvertFormFields.getAdvertiserTypeLabel(type: String, plural: Boolean): String =
    if (plural && type.toAdvertiserType(false) == Agent) getString(R.string.agents) else typeLabel(type, true) ?: type
