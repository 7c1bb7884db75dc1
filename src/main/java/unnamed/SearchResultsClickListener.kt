/*
 * Handles clicks on the search results screen, with kind choosing the action. Kind 0 launches a
 * SearchLoadLambda load on the draft view model. Kind 1 asks the fragment for the next page. Kind
 * 2 handles the save and hide buttons and taps on an advert. Any other kind refreshes using the
 * FilterSet tagged on the view. For kind 2 and the last kind, work starts only when
 * checkPreconditions(true) passes or the view model has a draft.
 */
package unnamed

import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.SearchResultsFragment
import com.ralletix.model.business.advert.AbstractAd as Advert

internal class SearchResultsClickListener(fragment: SearchResultsFragment, kind: Int) :
	View.OnClickListener {
	val fragment: SearchResultsFragment = fragment
	val kind: Int = kind

	override fun onClick(view: View?) {
		kotlin.run {
			when (this.kind) {
				0 -> {
					val draftViewModel: SearchResultsViewModel =
						this.fragment.searchViewModel.draftViewModel
					SearchResultsViewModel.launchLoad(
						draftViewModel,
						SearchLoadLambda(draftViewModel, null, 2)
					)
					return
				}

				1 -> {
					this.fragment.loadNextPage()
					return
				}

				2 -> {
					// Kind 2 needs the clicked view; a null view throws NullPointerException here.
					view!!
					val viewId: Int = view.getId()
					// Save button: the advert's isSaved flag selects AdvertUpdateLambda code 1
					// when saved and code 2 when not, launched only if checkPreconditions(true)
					// passes; a row without an advert does nothing.
					val viewResource: Int = R.id.btnSave
					if (viewId == viewResource) {
						val advert = this.fragment.findItemForView(view)
						if (advert != null) {
							if (advert.isSaved) {
								val draftViewModel: SearchResultsViewModel =
									this.fragment.searchViewModel.draftViewModel
								if (draftViewModel.checkPreconditions(true)) {
									draftViewModel.launchTask(
										AdvertUpdateLambda(
											1,
											advert,
											null,
											draftViewModel
										)
									)
								}
							} else {
								val draftViewModel: SearchResultsViewModel =
									this.fragment.searchViewModel.draftViewModel
								if (draftViewModel.checkPreconditions(true)) {
									draftViewModel.launchTask(
										AdvertUpdateLambda(
											2,
											advert,
											null,
											draftViewModel
										)
									)
								}
							}
							return
						} else {
							return
						}
					}
					// Hide button: a hidden advert launches code 3, otherwise code 0 goes through
					// BaseViewModel2.launchTask with ActionErrorHandler(26).
					val viewResource2: Int = R.id.btnHide
					if (viewId == viewResource2) {
						val advert = this.fragment.findItemForView(view)
						if (advert != null) {
							if (advert.hidden) {
								val draftViewModel: SearchResultsViewModel =
									this.fragment.searchViewModel.draftViewModel
								if (draftViewModel.checkPreconditions(true)) {
									draftViewModel.launchTask(
										AdvertUpdateLambda(
											3,
											advert,
											null,
											draftViewModel
										)
									)
								}
							} else {
								val draftViewModel: SearchResultsViewModel =
									this.fragment.searchViewModel.draftViewModel
								if (draftViewModel.checkPreconditions(true)) {
									BaseViewModel2.launchTask(
										draftViewModel,
										null,
										AdvertUpdateLambda(
											0,
											advert,
											null,
											draftViewModel
										),
										ActionErrorHandler(26),
										1
									)
								}
							}
							return
						} else {
							return
						}
					}
					// Any other view in the row takes its advert from the adapter lookup, falling
					// back to the item_tag tag; if neither yields an advert, the click is ignored.
					var advert = this.fragment.findItemForView(view)
					if (advert == null) {
						val tag: Any? = view.getTag(R.id.item_tag)
						advert = tag as? Advert
						if (advert == null) {
							return
						}
					}
					val viewModel: SearchResultsViewModel = this.fragment.searchViewModel
					val adapter = this.fragment.adapter
					val itemCount: Int = adapter.itemCount
					// A linear scan finds the first AdvertEntry whose advert id matches, giving 0
					// when nothing matches or the adapter is empty; for items [header, advert 7,
					// advert 9], advert 9 gives 2.
					var position: Int =
						if (itemCount != 0) {
							var previousItemPosition = 0
							var index = 0

							// Iterate through the items to find the one matching the advert
							do {
								val unitItem: Any = adapter.getItem(index)
								if ((unitItem is AdvertEntry) && advert.id == unitItem.advertItem.advert.id) {
									previousItemPosition = index
									break; // We've found the position of the advert in the item adapter
								}
							} while (++index < itemCount)


							previousItemPosition

						} else {
							0 // Empty adapter, so default to the first position
						}

					val advertRef = AdvertRef(advert, position)
					val draftViewModel: SearchResultsViewModel = viewModel.draftViewModel
					// Without a draft nothing happens. A NewAdvertRef resets the draft, marks
					// DraftSource loading and reloads with code 0; any other ref goes to
					// SearchEventHandler under the DraftSource key.
					if (draftViewModel.hasDraft()) {
						if ((advertRef as Any) is NewAdvertRef) {
							draftViewModel.reset()
							draftViewModel.markLoading(BaseViewModel2.keyOf(DraftSource))
							SearchResultsViewModel.launchLoad(draftViewModel, SearchLoadLambda(draftViewModel, null, 0))
						} else {
							BaseViewModel2.launchTask(
								draftViewModel,
								BaseViewModel2.keyOf(DraftSource),
								SuspendStepLambda(
									SearchEventHandler(advertRef, draftViewModel, null, 0),
									null,
									24
								),
								null,
								4
							)
						}
					}
					return
				}

				else -> {
					view!!
					val analyticsEventBus: AnalyticsEventBus = this.fragment.analyticsEventBus()
					analyticsEventBus.post(this.fragment.sessionManager.session)
					// Throws if the fragment's binding is null or is not a ListScreenBinding.
					val it: ListScreenBinding = this.fragment.binding!! as ListScreenBinding
					it.refreshLayout.setRefreshing(true)
					val viewModel: SearchResultsViewModel = this.fragment.searchViewModel
					val tag: Any? = view.getTag(R.id.item_tag)
					// The clicked view must carry a FilterSet under item_tag, or the cast throws.
					val filterSet = tag as FilterSet
					val draftViewModel: SearchResultsViewModel = viewModel.draftViewModel
					if (draftViewModel.hasDraft()) {
						draftViewModel.launchTask(
							DraftUpdateLambda2(
								draftViewModel,
								filterSet,
								true,
								null,
								5
							)
						)
					}
					return
				}
			}
		}
	}

}
