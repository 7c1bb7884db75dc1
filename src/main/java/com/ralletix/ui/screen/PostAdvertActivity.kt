/*
 * Hosts the advert-posting flow: a navigation host for its screens and a Compose bottom toolbar
 * drawn from PostAdvertViewModel2's view state, with back presses and finishing routed through
 * that view model. When posting completes, showPostAdvertConfirmation removes the flow fragment
 * and swaps the navigation graph so it opens on the confirmation screen. One-tap sign-in results
 * come back through onActivityResult under the companion's request codes. They are then passed to
 * the one-tap manager or the view models. The companion's startForResult picks the draft type and
 * launches this activity from a fragment.
 */
package com.ralletix.ui.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.spareroomuk.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BindingActivity as BaseActivity
import unnamed.ComponentHolder
import unnamed.ConfirmationArgs
import unnamed.ConfirmationInfo
import unnamed.EcommerceHelper
import unnamed.FlowViewModel
import unnamed.FragmentInjector
import unnamed.OneTapManager
import unnamed.PostAdvertBinding
import unnamed.PostAdvertViewModel2
import unnamed.Saved
import unnamed.Saving
import unnamed.ViewUtils3
import unnamed.SettingsViewModel2
import unnamed.SingletonEntryPoint
import unnamed.handleBackPress
import unnamed.parse

@AndroidEntryPoint
class PostAdvertActivity : BaseActivity<PostAdvertBinding>() {
    /**
     * Registering when the context becomes available puts the callbacks in place before any
     * fragment attaches, and the true flag extends them to nested fragment managers.
     */
    init {
        // As Hilt's generated base does: the screens' injected fields are filled as they attach.
        addOnContextAvailableListener { supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentInjector((application as ComponentHolder).generatedComponent() as SingletonEntryPoint), true) }
    }

    /**
     * viewModels returns a Lazy, so callers read these activity-scoped models through value.
     */
    val flowEventsViewModel = viewModels<unnamed.EventChannel>()

    /** The posting flow's view model at the activity's scope. */
    val postAdvertFlowViewModel = viewModels<unnamed.PostAdvertFlowViewModel>()

    @Inject
    lateinit var oneTapManager: OneTapManager

    @Inject
    lateinit var authHelper: EcommerceHelper

    private val oneTapViewModel: SettingsViewModel2 by viewModels()

    private val flowViewModel: FlowViewModel by viewModels()

    internal val postAdvertViewModel: PostAdvertViewModel2 by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set here before bottomNav is read below.
        setContentView(bindView(PostAdvertBinding.inflate(layoutInflater)))
        binding.bottomNav.setContent {
            // collectAsState recomposes the toolbar on each new view state, while remember keeps
            // the function references stable across recompositions.
            val viewState = postAdvertViewModel.viewState.collectAsState().value
            PostAdvertToolbarContent(
                shouldShowBackArrow = remember { postAdvertViewModel::shouldShowToolbarBackArrow },
                getNavController = remember { postAdvertViewModel::getNavController },
                shouldShowBottomToolbar = viewState.shouldShowBottomToolbar,
                adIdentifier = viewState.toolbarScreenIndicator,
                canClickNext = viewState.canClickNext,
                shouldShowSkipBtn = remember { postAdvertViewModel::shouldShowSkipBtn },
                shouldShowPostAdvertBtn = remember { postAdvertViewModel::shouldShowPostAdvertBtn },
                goToNextScreen = postAdvertViewModel::postAdvertViewAction,
            )
        }

        // Recreated from a saved state
        if (savedInstanceState != null) {
            // Restores the repository only when the activity is recreated, not on a first launch.
            flowViewModel.repository.restore()

        }

        handleBackPress { postAdvertViewModel.onBackPressed() }
        // Only a true value finishes the activity; false is ignored.
        postAdvertViewModel.finished.observe(this) { if (it) finish() }
    }

    fun showPostAdvertConfirmation(info: ConfirmationInfo) {
        // Any failure is logged instead of thrown, and onConfirmationShown is then not called.
        runCatching {
            supportFragmentManager.findFragmentByTag("FlowFragmentTag")?.let { flowFragment ->
                supportFragmentManager.commit {
                    remove(flowFragment)
                }
            }

            val navController = binding.postAdvertNavHostFragment.getFragment<NavHostFragment>().navController
            val graph = navController.navInflater.inflate(R.navigation.main_nav_graph)
            // The start destination is changed before setGraph, so the new graph opens straight on
            // the confirmation screen with its args.
            graph.setStartDestination(R.id.postAdvertConfirmationFragment)
            navController.setGraph(graph, bundleOf("args" to ConfirmationArgs(info, false)))

            // Hiding these leaves only the navigation host's confirmation content visible.
            ViewUtils3.hideViews(binding.fragmentContainer, binding.bottomNav, binding.loadingProgressbar)
            postAdvertViewModel.onConfirmationShown()
        }.onFailure {
            postAdvertViewModel.logError("Post ad confirmation screen", it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val result = data?.parse()

        when (requestCode) {
            INTENT_CODE_ONE_TAP_REQUEST -> {
                // A null parsed result starts no relogin.
                if (result != null) {
                    // The relogin request code routes the follow-up result to the branch below.
                    oneTapManager.handleResult(this, result, INTENT_CODE_ONE_TAP_RELOGIN)
                }
            }
            INTENT_CODE_ONE_TAP_RELOGIN -> {
                // Only RESULT_OK counts as success; cancellation or any other code reports false.
                postAdvertViewModel.onLoginFinished(resultCode == Activity.RESULT_OK)
            }
            INTENT_CODE_ONE_TAP_REGISTER -> {
                // Result codes other than OK and CANCELED send no event.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        oneTapViewModel.sendEvent(Saving)
                    }
                    Activity.RESULT_CANCELED -> {
                        oneTapViewModel.sendEvent(Saved)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val INTENT_CODE_ONE_TAP_REQUEST = 1
        const val INTENT_CODE_ONE_TAP_RELOGIN = 2
        const val INTENT_CODE_ONE_TAP_REGISTER = 3

        /** Starts the flow for a new advert of the given type, for [fragment]'s result under [requestCode]. */
        @JvmStatic
        fun startForResult(isOffered: Boolean, isWholeProperty: Boolean, fragment: androidx.fragment.app.Fragment, requestCode: Int) {
            // The branches are checked in order, so a wanted advert ignores isWholeProperty;
            // isOffered true with isWholeProperty false gives RoomDraftType.
            val type = when {
                !isOffered -> unnamed.RoomWantedDraftType()
                isWholeProperty -> unnamed.WholePropertyDraftType()
                else -> unnamed.RoomDraftType()
            }
            val intent = Intent(fragment.requireContext(), PostAdvertActivity::class.java)
                .putExtra("args", unnamed.NewAdvertArgs(unnamed.TypeHolder(type)))
            // The result returns to the fragment's onActivityResult under the given requestCode.
            fragment.startActivityForResult(intent, requestCode)
        }
    }

}
