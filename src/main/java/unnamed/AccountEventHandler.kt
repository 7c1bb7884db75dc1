/*
 * Dispatches values observed by AccountFragment to fragment actions, with kind choosing how each
 * value is cast and handled. Kind 0 rebinds the list on a refresh. Kind 1 turns account events
 * into navigation, bottom sheets, custom tabs, sharing, a billing restart or a snackbar. Kind 2
 * resets the draft and relaunches it with the event, kind 3 shows a pending feature highlight, and
 * any other kind posts report results. Kind 1's HighlightFeature stores featureToHighlight, and
 * kind 3 reads that field and clears it once the highlight is shown.
 */
package unnamed

import com.ralletix.ui.screen.AuthenticationBottomSheet
import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.AccountFragment
import com.ralletix.ui.widget.ActionButton
import com.ralletix.model.business.fads.FeaturedAdsTopUpArgs
import com.ralletix.model.business.fads.Amount

/**
 * Reacts to the events observed by [AccountFragment]; [kind] selects which stream this instance handles.
 */
class AccountEventHandler(val fragment: AccountFragment, val kind: Int) : EventConsumer2 {
  /**
   * Runs with the fragment as receiver, so unqualified names like navigate, router and
   * sessionManager are the fragment's own members. Each branch's cast throws ClassCastException
   * when the value is not the type that branch expects.
   */
  override fun onChanged(i: Any?) {
    fragment.apply {
      when (kind) {
        0 -> {
          i as AccountEvent
          // Only RefreshItems acts on this stream. The toolbar is set up before the items are
          // bound, and the bound callback receives the event itself.
          if (i is AccountEvent.RefreshItems) {
            setUpToolbar()
            adapter.bindItems(i.items, ItemsBoundCallback(this, 1, i))
          }
        }
        1 -> {
          i as AccountEvent
          val highlightViewModel = highlightViewModel
          // Events are tested in sequence. Most branches return right after acting, while the
          // sheet, support, countries and authentication branches end by falling out of the else
          // chain.
          if (i is AccountEvent.ShowProfileSheet) {
            val basicProfileBottomSheet = BasicProfileBottomSheet()
            basicProfileBottomSheet.setArgs(i.args, SheetOptions(false))
            basicProfileBottomSheet.show(
              this,
              "BasicProfileBottomSheet"
            )
          } else {
            if (i is AccountEvent.OpenAdverts) {
              navigate(R.id.myAdvertsListHostFragment, i.args)
              return
            }
            if (i is AccountEvent.OpenInterested) {
              navigate(R.id.whoIsInterested, null)
              return
            }
            if (i is AccountEvent.OpenFeaturedAds) {
              // The cast requires highlightViewModel to be an AdvertAnalyticsViewModel. The open
              // is tracked before either destination is chosen.
              val advertAnalyticsViewModel = highlightViewModel as AdvertAnalyticsViewModel
              advertAnalyticsViewModel.analytics.trackFeaturedAdsOpened()
              // A null session compares unequal to true, so it leads to the onboarding screen
              // rather than the featured ads host.
              if (sessionManager.session?.isFeaturedAdsUser() == true) {
                router.dispatch(FeaturedAdsLandingEvents.OptInToFeaturedAds)
                navigate(R.id.featuredAdsHostFragment, null)
                return
              }
              // Onboarding receives top-up args holding an amount of 1000L in the current
              // country's currency code, a null second argument and NoPromotionType.
              navigate(
                R.id.featuredAdsOnboardingFragment, FeaturedAdsTopUpArgs(
                  Amount(
                    CountryConfig4.instance().currencyCode(),
                    1000L
                  ), null, NoPromotionType
                )
              )
              return
            }
            if (i is AccountEvent.OpenSupport) {
              ContactBottomSheetFragment().show(fragment, "SupportBottomSheet")
            } else {
              if (i is AccountEvent.RecommendApp) {
                // try_app is formatted with app_name, recommend_app_desc with app_name and the
                // country's share link, and a bundle setting recommendApp to true is passed last.
                DateFormatter.shareText(
                  requireBaseActivity(),
                  getString(R.string.recommend_app),
                  getString(R.string.try_app, getString(R.string.app_name)),
                  getString(
                    R.string.recommend_app_desc,
                    *arrayOf(getString(R.string.app_name), CountryConfig4.instance().appShareLink())
                  ),
                  androidx.core.os.bundleOf(Pair("recommendApp", true))
                )
                return
              }
              if (i is AccountEvent.OpenProfile) {
                // With no session, or when toProfile yields null, nothing is opened, but the
                // branch still returns.
                sessionManager.session?.toProfile()?.also {
                  navigate(
                    R.id.profile_nav_graph,
                    ConversationIntent(
                      profileId = it.uniqueId,
                      name = it.largeProfilePhotoUrl,
                      source = openedFrom,
                      intro = null
                    )
                  )
                }
                return
              }
              if (i is AccountEvent.RestartBilling) {
                billingHelper.restartConnection()
                return
              }
              if (i is AccountEvent.OpenHelpPage) {
                val requireBaseActivity = requireBaseActivity()
                val instance = CountryConfig4.instance()
                // Help, privacy and terms pages all open with CustomTabCallback(4) and true. Help
                // and privacy URLs come from the country config, while terms comes from AppConfig.
                ComponentDispatcher.openCustomTab(requireBaseActivity, instance.helpPageUrl(), CustomTabCallback(4), true)
                return
              }
              if (i is AccountEvent.OpenPrivacyPage) {
                val requireBaseActivity2 = requireBaseActivity()
                val instance2 = CountryConfig4.instance()
                ComponentDispatcher.openCustomTab(requireBaseActivity2, instance2.privacyPageUrl(), CustomTabCallback(4), true)
                return
              }
              if (i is AccountEvent.OpenTermsPage) {
                ComponentDispatcher.openCustomTab(requireBaseActivity(), AppConfig.get().termsUrl(), CustomTabCallback(4), true)
                return
              }
              if (i is AccountEvent.OpenCountries) {
                SwitchCountryFragment().show(this, "CountriesBottomSheet")
              } else {
                if (i is AccountEvent.UpgradeAccount) {
                  // Loading is switched on before navigating to the upgrade screen with
                  // UpgradeOrigin.
                  router.setLoading(true)
                  navigate(R.id.upgradeFragment, LocationRequest(UpgradeOrigin))
                  return
                }
                if (i is AccountEvent.OpenAuthentication) {
                  AuthenticationBottomSheet().show(
                    this,
                    "AuthenticationBottomSheet"
                  )
                } else {
                  if (i is AccountEvent.OpenBoosts) {
                    navigate(R.id.boostsFragment, i.args)
                    (highlightViewModel as AdvertAnalyticsViewModel).analytics.trackBoostsOpened()
                    return
                  }
                  if (i is AccountEvent.HighlightFeature) {
                    // The feature is stored before highlightFeature runs; the kind 3 branch later
                    // reads and clears this field.
                    featureToHighlight = i.feature
                    highlightFeature()
                    return
                  }
                  if (i is AccountEvent.ShowMessage) {
                    val binding = binding
                    // Throws NullPointerException when the view binding is null, so a message
                    // needs the fragment's view to exist.
                    binding!!
                    SavedSearchKind.showSnackbar(binding.recyclerView, i.message)
                    return
                  }
                  if (i is AccountEvent.OpenSettings) {
                    navigate(R.id.settingsFragment, i.args)
                    return
                  }
                  // DismissEvent and RefreshItems end here with no action, since RefreshItems is
                  // handled on the kind 0 stream. Any other unmatched event throws
                  // NoWhenBranchMatchedException.
                  if (i !is AccountEvent.DismissEvent && i !is AccountEvent.RefreshItems) {
                    throw NoWhenBranchMatchedException()
                  }
                }
              }
            }
          }
        }
        2 -> {
          i as DraftEvent
          val draftViewModel = getViewModel().draftViewModel
          // Without a draft the event is dropped. Otherwise the draft is reset before a task
          // carrying the event is launched.
          if (draftViewModel.draft != null) {
            draftViewModel.reset()
            draftViewModel.launchTask(SearchFormEffects(draftViewModel, i, null, 9))
          }
        }
        3 -> {
          i as SaveSearchEvent
          // The incoming value is only cast. The work depends on featureToHighlight, which stays
          // set whenever a check below returns early.
          val feature = featureToHighlight
          if (feature != null) {
            // FeaturedAdsStep maps to FeaturedAdsTarget and BoostsStep to BoostsTarget; any other
            // feature gives null and stops here.
            val target = if (feature is FeaturedAdsStep) {
              FeaturedAdsTarget
            } else {
              if (feature !is BoostsStep) {
                null
              } else {
                BoostsTarget
              }
            }
            if (target == null) {
              return
            }
            val findViewForFeature = findViewForFeature(target)
            // Only an ActionButton containing an imgLeftIcon view can be highlighted, and that
            // icon is passed as the anchor view.
            if (findViewForFeature !is ActionButton) {
              return
            }
            (findViewForFeature.findViewById<View>(R.id.imgLeftIcon) ?: return).also { view ->
              // Without a host activity no highlight is shown
              val scrollListener = if (feature is FeaturedAdsStep) {
                val activity = hostActivity
                val listener = ObjectAdapter(HighlightListener(this@apply, target, 0))
                if (activity != null) {
                  val title = activity.getString(R.string.get_more_views)
                  SaveSearchHighlightFactory.show(
                    activity,
                    view,
                    title,
                    activity.getString(R.string.featured_ads_highlight_desc, CountryConfig4.instance().featuredAdsHighlightArg()),
                    listener
                  )
                } else {
                  null
                }
              } else if (feature is BoostsStep) {
                val activity = hostActivity
                val listener = ObjectAdapter(HighlightListener(this@apply, target, 1))
                if (activity != null) {
                  SaveSearchHighlightFactory.show(
                    activity,
                    view,
                    activity.getString(R.string.introducing_boosts),
                    activity.getString(R.string.introducing_boosts_desc),
                    listener
                  )
                } else {
                  null
                }
              } else {
                null
              }
              // The show result, or null when there is no activity, replaces scrollListener.
              // Clearing the feature makes a later call return at the null check.
              this.scrollListener = scrollListener
              featureToHighlight = null
            }
          }
        }
        else -> {
          i as ProfileSheetEvent
          // Only ProfileEvent2 acts: its report data is posted as a ReportResult to
          // profileViewModel, which must be a ReportViewModel.
          if (i is ProfileEvent2) {
            (profileViewModel as ReportViewModel).post(ReportResult(i.reportData))
          }
        }
      }
    }
  }
}
