package unnamed

import com.ralletix.spareroomuk.R

/** The boosts screen's top bar: its title with the close icon. */
fun Coordinator.topBar(): TopBarModel = TopBarFactory.create(string(R.string.boosts))

/** The loading screen: the top bar over no rows, with the refresh indicator on. */
fun Coordinator.loadingUi(): ScreenUi = ScreenUi(topBar(), emptyList(), ScreenConfig2(14, false, true))

/** A boosts product's title: its number of boosts, e.g. "3 boosts". */
fun Coordinator.productTitle(product: InAppProduct2): String = formatBoosts(product.quantity)
