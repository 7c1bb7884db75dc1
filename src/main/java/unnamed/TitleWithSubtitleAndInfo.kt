package unnamed

import com.ralletix.spareroomuk.R

/** A form section's heading row with an info icon; a tap on it hands back [infoAction]. */
fun titleWithSubtitleAndInfo(infoAction: UiAction, title: String? = null, subtitle: String? = null): TitleWithSubtitle =
    TitleWithSubtitle(title, subtitle, null, R.drawable.ic_info, uiAction(infoAction))
