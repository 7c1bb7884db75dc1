package unnamed

import com.ralletix.spareroomuk.R

/** The confirmation screen's top bar: the advert was posted, or [isModify] updated; closing it leaves the flow. */
fun AdvertFormFields.primary(isModify: Boolean): GroupItem2 =
    StepHeaderItem(text(if (isModify) R.string.advert_updated else R.string.advert_posted), R.drawable.ic_close, null)

/** The confirmation screen with the rows it shows so far. */
@Suppress("UNUSED_PARAMETER")
fun AdvertFormFields.build(draft: BoostState, existingItems: List<Any?>?): UiNode =
    FlagResolver.newScaffold(primary(false), existingItems.orEmpty().filterNotNull())
