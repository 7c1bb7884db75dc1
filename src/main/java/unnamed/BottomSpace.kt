package unnamed

import com.ralletix.spareroomuk.R

/** The space under the last row, under [key]. */
fun AdvertViewModelBase.bottomSpace(key: Any? = null): SpacerRow = SpacerRow(key, R.dimen.margin)
