/*
 * Supplies composable content for many screens through one function object: the integer kind picks
 * a body, and target is cast to the fragment, activity or item that body uses. Many bodies follow
 * one path: build a handler from bound view-model callbacks, attach observers to the host's view
 * lifecycle owner, read uiState inside a replace group, and render the screen model when the state
 * has the expected type and a non-null screen. Themed bodies instead remember a snackbar host
 * state and a composition coroutine scope and hand them to a theme wrapper. Two bodies also drive
 * Android views, menus and fragment transactions from state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.DefaultColumnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.material3.SnackbarHostState as HostState
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller as ScopeHolder
import androidx.compose.runtime.createCompositionCoroutineScope
import com.ralletix.spareroomuk.R
import com.ralletix.ui.boosts.BoostsFragment
import com.ralletix.ui.postAdvertConfirmation.PostAdvertConfirmationFragment
import com.ralletix.ui.postAdvertLanding.PostAdvertLandingFragment
import com.ralletix.ui.screen.AdvertDetailsFragment
import com.ralletix.ui.screen.AdvertPhotosFragment
import com.ralletix.ui.screen.ConversationFragment
import com.ralletix.ui.screen.ConversationListFragment
import com.ralletix.ui.screen.HomeFragment
import com.ralletix.ui.screen.NavHostActivity
import com.ralletix.ui.screen.OnboardingFragment
import com.ralletix.ui.screen.PostAdvertActivity
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Pairs a body selector with the object that body works on; both are fixed at construction. Kinds
 * 0 to 28 each map to one body, and every other value, negative or above 28, falls to the landing
 * body. The target must be the exact type the chosen body casts to, or composition fails with a
 * ClassCastException: kind 4 needs an AdvertDetailsFragment, kind 9 a SectionItem.
 */
class ScreenContentLambda(
    val kind: Int,
    val target: Any
) : Function2<UiComposer, Int, Unit> {

    /**
     * Dispatches on kind alone and forwards the composer and the change mask untouched, so each
     * body decides for itself whether to skip. Worked cases: kind 13 goes to
     * observeStateAndRender, kind 27 goes to handlePostAdvertState, and kind 29 or -1 both reach
     * renderLandingContent through the else branch.
     */
    override fun invoke(composer: UiComposer, changed: Int) {
        when (kind) {
            0 -> renderFilterScreen(composer, changed)
            1 -> renderSearchScreen(composer, changed)
            2 -> renderMessagesScreen(composer, changed)
            3 -> renderEmptyState(composer, changed)
            4 -> renderAdvertDetails(composer, changed)
            5 -> renderTabs(composer, changed)
            6 -> renderAdvertPhotos(composer, changed)
            7 -> renderAlerts(composer, changed)
            8 -> renderListings(composer, changed)
            9 -> renderSection(composer, changed)
            10 -> renderResults(composer, changed)
            11 -> renderBoosts(composer, changed)
            12 -> renderRoomWanted(composer, changed)
            13 -> observeStateAndRender(composer, changed)
            14 -> renderBackground(composer, changed)
            15 -> renderConversationContent(composer, changed)
            16 -> renderConversationListContent(composer, changed)
            17 -> renderConversationSearchContent(composer, changed)
            18 -> renderProfileContent(composer, changed)
            19 -> renderPreferencesContent(composer, changed)
            20 -> renderDetailContent(composer, changed)
            21 -> renderHomeContent(composer, changed)
            22 -> renderMessagesContent(composer, changed)
            23 -> renderSettingsContent(composer, changed)
            24 -> renderMyAdvertsContent(composer, changed)
            25 -> renderOnboardingContent(composer, changed)
            26 -> renderEditContent(composer, changed)
            27 -> handlePostAdvertState(composer, changed)
            28 -> renderConfirmationContent(composer, changed)
            else -> renderLandingContent(composer, changed)
        }
    }

    /**
     * Themed body for a ThemedScreenFragment. It keeps one snackbar host state and one coroutine
     * scope in remembered slots and combines them with the current environment into a
     * ScreenHandler. It then attaches the uiState observer and hands the handler to ThemedContent
     * inside Themes.wrap. renderMessagesContent, renderEditContent, renderMessagesScreen,
     * renderTabs, renderResults and renderRoomWanted repeat this slot layout; only the group keys,
     * the fragment type and the observers differ.
     */
    private fun observeStateAndRender(composer: UiComposer, changed: Int) {
        // Skip when the arguments are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Reached when the masked bits equal 2 and the composer is skipping. For example,
            // changed = 2 or changed = 6 both qualify, since 6 and 0xb = 2, while changed = 1 or 3
            // never skips. Skipping to the group end keeps the content and remembered slots from
            // the previous pass, so on this pass no observer is attached and no state is read.
            composer.skipToGroupEnd()
        } else {
            // The Empty sentinel is read once and reused for both slot checks below; each slot is
            // compared to it by identity.
            val empty = UiComposer.Empty
            composer.startReplaceGroup(944733743)
            // rememberedValue returns the slot at the composer's current position, so this read
            // must stay inside the same replace group as the updateRememberedValue below, or it
            // would read a different slot.
            var hostSlot = composer.rememberedValue()
            if (hostSlot === empty) {
                // The slot holds UiComposer.Empty only on the first pass, when the new HostState
                // is stored. Every later pass gets the same instance back, so snackbars queued on
                // it survive recomposition.
                hostSlot = HostState()
                composer.updateRememberedValue(hostSlot)
            }
            val hostState = hostSlot as HostState
            composer.endReplaceGroup()
            // Two nested groups wrap the scope slot, with the inner one holding the remembered
            // value. Both are closed in reverse order, inner before outer, before anything else is
            // emitted.
            composer.startReplaceGroup(773894976)
            composer.startReplaceGroup(-492369756)
            var scopeSlot = composer.rememberedValue()
            if (scopeSlot === empty) {
                val scope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                // The scope is wrapped before it is stored.
                // CompositionScopedCoroutineScopeCanceller is a remembered observer that cancels
                // the scope when this slot leaves the composition, so coroutines started on it end
                // with this content.
                scopeSlot = ScopeHolder(scope)
                composer.updateRememberedValue(scopeSlot)
            }
            composer.endReplaceGroup()
            // The scope is unwrapped after the inner group closes. The cast holds because only a
            // ScopeHolder is ever written to this slot.
            val scope = (scopeSlot as ScopeHolder).coroutineScope
            composer.endReplaceGroup()
            val environment = EnvironmentLocals.current(composer)
            // A new ScreenHandler object is built on every non-skipped pass, but the host state
            // and scope inside it are the remembered ones. The observer below and the themed
            // content therefore share one snackbar host and one scope.
            val handler = ScreenHandler(hostState, scope, environment)
            val fragment = target as ThemedScreenFragment
            // screenViewModel is read through its value property before its uiState is observed
            // with the fragment's view lifecycle owner rather than the fragment itself.
            val viewModel = fragment.screenViewModel.value
            // The third StateObserver argument is different in every StateObserver built in this
            // file, running from 0 to 19. The same handler that goes to the themed content is
            // passed here.
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 9))
            // The content is a lambda built by Themes.content from ThemedContent, which is bound
            // to the fragment and the handler. Themes.wrap receives it with its three leading
            // options left null.
            Themes.wrap(null, null, null, Themes.content(composer, 1642842251, ThemedContent(fragment, 10, handler)), composer, 3072, 7)
        }
    }

    /**
     * Draws the title text of a TitledItem target in a color resolved from a color resource
     * through the composer. Every other text option is passed as null, zero or false, so the
     * output depends only on the title and that color.
     */
    private fun renderBackground(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Texts.text(
                (target as TitledItem).title.text, null,
                ResourceColors.color(R.color.white_to_alice_blue, null, composer, 2), 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
            )
        }
    }

    /**
     * Conversation body. Its handler carries click, text-change and focus-change callbacks plus
     * list and input state. It is the only body here that attaches its observers inside a
     * remembered-flag group. It then draws the conversation screen on a full-size background
     * whenever the state is a ConversationState with a screen.
     */
    private fun renderConversationContent(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as ConversationFragment
            // The handler takes bound references to onClick, onTextChanged and onFocusChanged of
            // conversationViewModel, together with its listState and inputState. Positions passed
            // as null are not supplied for this screen.
            val handler = ComposeParamsFactory.rememberParams(
                fragment.conversationViewModel::onClick, null, null,
                fragment.conversationViewModel::onTextChanged,
                fragment.conversationViewModel::onFocusChanged,
                null, fragment.conversationViewModel.listState, fragment.conversationViewModel.inputState,
                null, null, composer, 1830
            )
            // The observers are registered once per composition, tracked by a remembered slot, so
            // recompositions do not add further observers for the same view lifecycle owner.
            composer.startReplaceGroup(-1093486722)
            val registeredSlot = composer.rememberedValue()
            // Compared by identity with the Empty sentinel, so the block runs only on the pass
            // that creates this slot; storing true afterwards makes later passes skip it. If the
            // group is removed and composed again, the slot starts Empty and the three observers
            // are attached again.
            if (registeredSlot === UiComposer.Empty) {
                val viewModel = fragment.conversationViewModel
                viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 10))
                val events = fragment.eventsViewModel.value
                // Events are observed through observeEvent, while the session view model uses
                // plain observe. The two ConversationObserver instances differ only in their
                // second argument, 0 and 1.
                events.events.observeEvent(fragment.viewLifecycleOwner, ConversationObserver(fragment, 0))
                val session = fragment.sessionViewModel.value
                session.observe(fragment.viewLifecycleOwner, ConversationObserver(fragment, 1))
                composer.updateRememberedValue(true)
            }
            composer.endReplaceGroup()
            val stateViewModel = fragment.conversationViewModel
            composer.startReplaceGroup(96917582)
            // uiState is read through asState in its own replace group, and only its current value
            // is used below. The separate group keeps this read's slots apart from the flag group
            // above.
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            // The as? cast yields null both for a null value and for any other state type, such as
            // a ConversationListState, and then nothing is drawn. A ConversationState whose screen
            // is null also draws nothing.
            val conversationState = state.value as? ConversationState
            if (conversationState != null) {
                val screen = conversationState.screen
                if (screen != null) {
                    // The modifier fills the available size and paints Palette.screenBackground
                    // with a BackgroundShape. ScreenCallback(2) goes in the fifth argument
                    // position, with the fourth left null.
                    ScreenRenderer.render(
                        screen, handler,
                        ComposeUi.background(Modifier.fillMaxSize(), Palette.screenBackground, BackgroundShape(3, 20)),
                        null, ScreenCallback(2), composer, 24640, 8
                    )
                }
            }
        }
    }

    /**
     * Conversation-list body. The handler adds pull-to-refresh and load-more callbacks to onClick
     * and the list state. After attaching three observers, it queues a fragment action on
     * non-tablet devices. Then, for a ConversationListState with content, it emits a Box node
     * holding an optional banner and a full-size list.
     */
    private fun renderConversationListContent(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as ConversationListFragment
            val onClick = fragment.conversationViewModel::onClick
            val listState = fragment.conversationViewModel.listState
            val handler = ComposeParamsFactory.rememberParams(
                onClick, fragment.conversationViewModel::pullRefresh,
                fragment.conversationViewModel::loadMore, null, null, null, listState, null, null,
                null, composer, 1976
            )
            val viewModel = fragment.conversationViewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 11))
            val events = fragment.eventsViewModel.value
            events.events.observeEvent(fragment.viewLifecycleOwner, ConversationListObserver(fragment, 0))
            val session = fragment.sessionViewModel.value
            session.observe(fragment.viewLifecycleOwner, ConversationListObserver(fragment, 1))
            val context = fragment.requireContext()
            // DeviceUtils.isTablet decides from the fragment's context. On a tablet,
            // FragmentAction(7) is never passed to runWhenReady; on other devices it is passed
            // each time this branch runs.
            if (!DeviceUtils.isTablet(context)) {
                fragment.runWhenReady(FragmentAction(7, fragment))
            }
            val stateViewModel = fragment.conversationViewModel
            composer.startReplaceGroup(1448617116)
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            val listScreenState = state.value as? ConversationListState
            if (listScreenState != null) {
                val content = listScreenState.content
                if (content != null) {
                    // Box layout node holding the optional banner and the list
                    composer.startReplaceGroup(733328855)
                    val modifier = Modifier
                    // Top-start alignment, with minimum constraints not propagated (the false
                    // argument), becomes the Box measure policy. It is fetched through
                    // maybeCachedBoxMeasurePolicy instead of being built on each pass.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignments.topStart, false)
                    composer.startReplaceGroup(-1323940314)
                    // The composite key hash identifies this position in the composition. It is
                    // compared with the stored value below to decide whether the node's hash must
                    // be rewritten.
                    val compositeHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    // The modifier is materialized against the composer before the node starts, so
                    // the content group opened below receives a resolved modifier.
                    val materialized = composer.materialize(modifier)
                    // The node factory only works with a NodeApplier; any other applier makes
                    // ComposeErrors.invalidApplier run before startNode is reached.
                    if (composer.applier !is NodeApplier) {
                        ComposeErrors.invalidApplier()
                    }
                    composer.startNode()
                    // While inserting, a fresh layout node is created from the ComposeUiNode
                    // constructor. On recomposition, the node already at this position is reused,
                    // and the setters below apply to whichever node is current.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and resolved composition locals are written on every
                    // pass. NodeUpdates.set is handed the setter to apply to the current node.
                    NodeUpdates.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdates.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is rewritten only when the node is new or the stored value differs.
                    // On a plain recomposition at the same position, the stored value equals
                    // compositeHash and no update is made.
                    if (composer.inserting || composer.rememberedValue() != compositeHash) {
                        ComposeHelpers.updateCompositeHash(compositeHash, composer, compositeHash, setHash)
                    }
                    // Opens the content group that holds the banner and the list. Everything
                    // emitted until endContent becomes a child of this Box node.
                    ComposeHelpers.startContent(0, materialized, composer, composer, 2058660585)
                    val boxScope = BoxScopeInstance
                    // The banner sits in its own replace group, so whether it is present or absent
                    // does not shift the slots used by the list rendered after it.
                    composer.startReplaceGroup(-664702285)
                    val banner = content.banner
                    if (banner != null) {
                        // renderBanner receives BoxScopeInstance as the scope it draws in,
                        // together with the banner model.
                        fragment.renderBanner(boxScope, banner, composer, 518)
                    }
                    composer.endReplaceGroup()
                    val listModifier = Modifier.fillMaxSize()
                    // The list is drawn full-size with LambdaDispatcher2(26, fragment) in the
                    // fourth argument position and null in the fifth. This is the reverse of
                    // renderConversationContent, which passes null and then ScreenCallback(2).
                    val callback = LambdaDispatcher2(26, fragment)
                    ScreenRenderer.render(content.screen, handler, listModifier, callback, null, composer, 64, 16)
                    ComposeHelpers.endContent(composer, false, true, false, false)
                }
            }
        }
    }

    /**
     * Input body for an InputFragment. Its handler has click and text-change callbacks plus list
     * state. It attaches one state observer, sets FragmentAction(8) as the back action, and
     * renders InputState2.screen as a form when one is present.
     */
    private fun renderConversationSearchContent(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as InputFragment
            val handler = ComposeParamsFactory.rememberParams(
                fragment.viewModel::onClick, null, null,
                fragment.viewModel::onTextChanged, null, null, fragment.viewModel.listState, null,
                null, null, composer, 1974
            )
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 12))
            fragment.setBackAction(FragmentAction(8, fragment))
            val stateViewModel = fragment.viewModel
            composer.startReplaceGroup(-2115142418)
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            // Any value that is not an InputState2, null included, leaves this body with no
            // output.
            val inputState = state.value as? InputState2
            if (inputState != null) {
                val screen = inputState.screen
                if (screen != null) {
                    // renderForm draws this screen instead of ScreenRenderer.render.
                    // renderProfileContent, renderDetailContent and renderMyAdvertsContent draw
                    // their screens the same way.
                    ComposeUi.renderForm(screen, handler, null, null, null, composer, 64, 28)
                }
            }
        }
    }

    /**
     * Body for a ComposeHostFragment. It uses the same click and text-change handler as the other
     * form bodies and adds an observer on the fragment's dialog view model. It sets
     * FragmentAction(10) as the back action, then draws EditState.screen with renderForm.
     */
    private fun renderProfileContent(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as ComposeHostFragment
            val handler = ComposeParamsFactory.rememberParams(
                fragment.viewModel::onClick, null, null,
                fragment.viewModel::onTextChanged, null, null, null, null, null,
                null, composer, 2038
            )
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 13))
            val dialog = fragment.dialogViewModel.value
            dialog.observe(fragment.viewLifecycleOwner, FragmentObserver(8, fragment))
            fragment.setBackAction(FragmentAction(10, fragment))
            val stateViewModel = fragment.viewModel
            composer.startReplaceGroup(-1939391218)
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            val editState = state.value as? EditState
            if (editState != null) {
                val screen = editState.screen
                if (screen != null) {
                    ComposeUi.renderForm(screen, handler, null, null, null, composer, 64, 28)
                }
            }
        }
    }

    /**
     * Body for ComposeFragment6. Its three observers are all FilterObserver instances, numbered 0
     * to 2, and none of them receives the handler. The handler is used only to render
     * FilterState2.screen.
     */
    private fun renderPreferencesContent(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as ComposeFragment6
            val handler = ComposeParamsFactory.rememberParams(
                fragment.viewModel::onClick, null, null,
                fragment.viewModel::onTextChanged, null, null, null, null, null,
                null, composer, 2038
            )
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, FilterObserver(fragment, 0))
            val results = fragment.navigationViewModel
            results.observe(fragment.viewLifecycleOwner, FilterObserver(fragment, 1))
            val filterEvents = fragment.settingsViewModel
            // settingsViewModel is followed with observeEvent on its events, while
            // viewModel.uiState and navigationViewModel use plain observe.
            filterEvents.events.observeEvent(fragment.viewLifecycleOwner, FilterObserver(fragment, 2))
            val stateViewModel = fragment.viewModel
            composer.startReplaceGroup(-284535680)
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            val filterState = state.value as? FilterState2
            if (filterState != null) {
                val screen = filterState.screen
                if (screen != null) {
                    ScreenRenderer.render(screen, handler, null, null, null, composer, 64, 28)
                }
            }
        }
    }

    /**
     * Body for an OptionsFragment. The handler carries only onClick. One state observer and one
     * session observer are attached, the back action is FragmentAction(13), and
     * OptionsState.screen is drawn as a form.
     */
    private fun renderDetailContent(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as OptionsFragment
            val handler = ComposeParamsFactory.rememberParams(
                fragment.viewModel::onClick, null, null, null, null, null, null, null, null, null,
                composer, 2046
            )
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 14))
            val session = fragment.sessionViewModel.value
            session.observe(fragment.viewLifecycleOwner, FragmentObserver(9, fragment))
            fragment.setBackAction(FragmentAction(13, fragment))
            val stateViewModel = fragment.viewModel
            composer.startReplaceGroup(842243781)
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            val optionsState = state.value as? OptionsState
            if (optionsState != null) {
                val screen = optionsState.screen
                if (screen != null) {
                    ComposeUi.renderForm(screen, handler, null, null, null, composer, 64, 28)
                }
            }
        }
    }

    /**
     * Home body. The handler is built from homeViewModel.interactor rather than from homeViewModel
     * itself. Six HomeObserver instances, numbered 1 to 6, follow session, upgrade, two event
     * streams, actions and saved data. The screen is drawn on the full-size background modifier
     * with SwitchCallback(27) as the fourth argument.
     */
    private fun renderHomeContent(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as HomeFragment
            val handler = ComposeParamsFactory.rememberParams(
                fragment.homeViewModel.interactor::onClick, null, null,
                fragment.homeViewModel.interactor::onTextChanged,
                fragment.homeViewModel.interactor::onFocusChanged,
                null, fragment.homeViewModel.interactor.listState, fragment.homeViewModel.interactor.inputState, null, null, composer, 1830
            )
            // The interactor that supplies the callbacks above also supplies the uiState observed
            // here and the state read below.
            val viewModel = fragment.homeViewModel.interactor
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 15))
            val session = fragment.sessionViewModel.value
            session.observe(fragment.viewLifecycleOwner, HomeObserver(fragment, 1))
            val upgrade = fragment.upgradeViewModel.value
            upgrade.observe(fragment.viewLifecycleOwner, HomeObserver(fragment, 2))
            val homeEvents = fragment.homeEventsViewModel.value
            homeEvents.events.observeEvent(fragment.viewLifecycleOwner, HomeObserver(fragment, 3))
            val events = fragment.eventsViewModel.value
            events.events.observeEvent(fragment.viewLifecycleOwner, HomeObserver(fragment, 4))
            val actions = fragment.actionsViewModel.value
            actions.events.observeEvent(fragment.viewLifecycleOwner, HomeObserver(fragment, 5))
            val saved = fragment.savedViewModel
            saved.observe(fragment.viewLifecycleOwner, HomeObserver(fragment, 6))
            val stateViewModel = fragment.homeViewModel.interactor
            composer.startReplaceGroup(-1468995890)
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            val homeState = state.value as? HomeState
            if (homeState != null) {
                val screen = homeState.screen
                if (screen != null) {
                    ScreenRenderer.render(
                        screen, handler,
                        ComposeUi.background(Modifier.fillMaxSize(), Palette.screenBackground, BackgroundShape(3, 20)),
                        SwitchCallback(27), null, composer, 3136, 16
                    )
                }
            }
        }
    }

    /**
     * Themed body for a HomeSectionFragment that uses the same remembered host-state and scope
     * layout as observeStateAndRender. It also sets HomeSectionAction(fragment, 1) as the back
     * action before the themed content is composed.
     */
    private fun renderMessagesContent(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = UiComposer.Empty
            composer.startReplaceGroup(-1748591973)
            var hostSlot = composer.rememberedValue()
            if (hostSlot === empty) {
                hostSlot = HostState()
                composer.updateRememberedValue(hostSlot)
            }
            val hostState = hostSlot as HostState
            composer.endReplaceGroup()
            composer.startReplaceGroup(773894976)
            composer.startReplaceGroup(-492369756)
            var scopeSlot = composer.rememberedValue()
            if (scopeSlot === empty) {
                val scope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                scopeSlot = ScopeHolder(scope)
                composer.updateRememberedValue(scopeSlot)
            }
            composer.endReplaceGroup()
            val scope = (scopeSlot as ScopeHolder).coroutineScope
            composer.endReplaceGroup()
            val environment = EnvironmentLocals.current(composer)
            val handler = ScreenHandler(hostState, scope, environment)
            val fragment = target as HomeSectionFragment
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 16))
            fragment.setBackAction(HomeSectionAction(fragment, 1))
            Themes.wrap(null, null, null, Themes.content(composer, 773943534, ThemedContent(fragment, 13, handler)), composer, 3072, 7)
        }
    }

    /**
     * Body for a DetailsFormFragment. Its uiState is observed by FragmentObserver(13, fragment),
     * which is not given the handler, and DetailsFormState.screen is drawn with
     * ScreenRenderer.render.
     */
    private fun renderSettingsContent(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as DetailsFormFragment
            val handler = ComposeParamsFactory.rememberParams(
                fragment.viewModel::onClick, null, null,
                fragment.viewModel::onTextChanged, null, null, null, null, null,
                null, composer, 2038
            )
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, FragmentObserver(13, fragment))
            val stateViewModel = fragment.viewModel
            composer.startReplaceGroup(-339042130)
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            val formState = state.value as? DetailsFormState
            if (formState != null) {
                val screen = formState.screen
                if (screen != null) {
                    ScreenRenderer.render(screen, handler, null, null, null, composer, 64, 28)
                }
            }
        }
    }

    /**
     * Body for a ProfileFormFragment. It attaches one StateObserver with the handler, sets
     * FragmentAction(22) as the back action, and draws ProfileFormState.screen with renderForm.
     */
    private fun renderMyAdvertsContent(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as ProfileFormFragment
            val handler = ComposeParamsFactory.rememberParams(
                fragment.viewModel::onClick, null, null,
                fragment.viewModel::onTextChanged, null, null, null, null, null,
                null, composer, 2038
            )
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 17))
            fragment.setBackAction(FragmentAction(22, fragment))
            val stateViewModel = fragment.viewModel
            composer.startReplaceGroup(-1635256248)
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            val formState = state.value as? ProfileFormState
            if (formState != null) {
                val screen = formState.screen
                if (screen != null) {
                    ComposeUi.renderForm(screen, handler, null, null, null, composer, 64, 28)
                }
            }
        }
    }

    /**
     * Onboarding body. The handler gets onClick and list state, plus a color resource and a zero
     * Padding in its last two positions. The scaffold from OnboardingUiState is drawn full-size.
     */
    private fun renderOnboardingContent(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as OnboardingFragment
            val onClick = fragment.onboardingViewModel::onClick
            val viewModelLazy = fragment.onboardingViewModel
            val handler = ComposeParamsFactory.rememberParams(
                onClick, null, null, null, null, null, viewModelLazy.listState, null,
                R.color.orient_to_swamp, Padding(0, 0, 0, 0), composer, 702
            )
            val viewModel = viewModelLazy
            viewModel.uiState.observe(fragment.viewLifecycleOwner, OnboardingObserver(fragment, 0))
            val session = fragment.colorViewModel
            session.observe(fragment.viewLifecycleOwner, OnboardingObserver(fragment, 1))
            val stateViewModel = viewModelLazy
            composer.startReplaceGroup(-686981170)
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            val onboardingState = state.value as? OnboardingUiState
            if (onboardingState != null) {
                val screen = onboardingState.scaffold
                if (screen != null) {
                    ScreenRenderer.render(screen, handler, Modifier.fillMaxSize(), null, null, composer, 64, 24)
                    // The effect is given the scaffold as its key and the handler plus the
                    // fragment as its inputs. It is only requested when a scaffold exists, after
                    // that scaffold has been rendered.
                    ComposeEffects.launchedEffect(composer, screen, OnboardingEffect(handler, fragment, null))
                }
            }
        }
    }

    /**
     * Themed body for a ThemedResultFragment, using the shared host-state and scope layout. Its
     * uiState goes to FragmentObserver(15, fragment) rather than to a StateObserver, so the
     * handler reaches only ThemedContent.
     */
    private fun renderEditContent(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = UiComposer.Empty
            composer.startReplaceGroup(17626277)
            var hostSlot = composer.rememberedValue()
            if (hostSlot === empty) {
                hostSlot = HostState()
                composer.updateRememberedValue(hostSlot)
            }
            val hostState = hostSlot as HostState
            composer.endReplaceGroup()
            composer.startReplaceGroup(773894976)
            composer.startReplaceGroup(-492369756)
            var scopeSlot = composer.rememberedValue()
            if (scopeSlot === empty) {
                val scope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                scopeSlot = ScopeHolder(scope)
                composer.updateRememberedValue(scopeSlot)
            }
            composer.endReplaceGroup()
            val scope = (scopeSlot as ScopeHolder).coroutineScope
            composer.endReplaceGroup()
            val environment = EnvironmentLocals.current(composer)
            val handler = ScreenHandler(hostState, scope, environment)
            val fragment = target as ThemedResultFragment
            val viewModel = fragment.screenViewModel.value
            viewModel.uiState.observe(fragment.viewLifecycleOwner, FragmentObserver(15, fragment))
            Themes.wrap(null, null, null, Themes.content(composer, -240388307, ThemedContent(fragment, 16, handler)), composer, 3072, 7)
        }
    }

    /**
     * Body for a TextFormFragment. It attaches a StateObserver and a FragmentObserver on the
     * results view model, then draws TextFormState.screen with ScreenRenderer.render, leaving the
     * other render arguments null.
     */
    private fun renderFilterScreen(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as TextFormFragment
            val handler = ComposeParamsFactory.rememberParams(
                fragment.viewModel::onClick, null, null,
                fragment.viewModel::onTextChanged, null, null, null,
                null, null, null, composer, 2038
            )
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 0))
            val results = fragment.resultsViewModel.value
            results.observe(fragment.viewLifecycleOwner, FragmentObserver(0, fragment))
            val stateViewModel = fragment.viewModel
            composer.startReplaceGroup(838172814)
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            val formState = state.value as? TextFormState
            if (formState != null) {
                val screen = formState.screen
                if (screen != null) {
                    ScreenRenderer.render(screen, handler, null, null, null, composer, 64, 28)
                }
            }
        }
    }

    /**
     * Body for a FocusFormFragment. Its handler adds onFocusChanged. The events stream is observed
     * before uiState and the actions stream after it, and FocusFormState.screen is drawn when
     * present.
     */
    private fun renderSearchScreen(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as FocusFormFragment
            val handler = ComposeParamsFactory.rememberParams(
                fragment.viewModel::onClick, null, null,
                fragment.viewModel::onTextChanged,
                fragment.viewModel::onFocusChanged, null, null, null, null, null, composer,
                2022
            )
            val events = fragment.eventsViewModel.value
            events.events.observeEvent(fragment.viewLifecycleOwner, FocusFormObserver(fragment, 0))
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 1))
            val actions = fragment.actionsViewModel.value
            actions.events.observeEvent(fragment.viewLifecycleOwner, FocusFormObserver(fragment, 1))
            val stateViewModel = fragment.viewModel
            composer.startReplaceGroup(1224535276)
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            val formState = state.value as? FocusFormState
            if (formState != null) {
                val screen = formState.screen
                if (screen != null) {
                    ScreenRenderer.render(screen, handler, null, null, null, composer, 64, 28)
                }
            }
        }
    }

    /**
     * Themed body for a HostedFormFragment with the shared host-state and scope layout. The new
     * ScopeHolder is stored before it is assigned to scopeSlot, which leaves the slot with the
     * same content as in the other themed bodies.
     */
    private fun renderMessagesScreen(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = UiComposer.Empty
            composer.startReplaceGroup(-12217017)
            var hostSlot = composer.rememberedValue()
            if (hostSlot === empty) {
                hostSlot = HostState()
                composer.updateRememberedValue(hostSlot)
            }
            val hostState = hostSlot as HostState
            composer.endReplaceGroup()
            composer.startReplaceGroup(773894976)
            composer.startReplaceGroup(-492369756)
            var scopeSlot = composer.rememberedValue()
            if (scopeSlot === empty) {
                val scope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                val holder = ScopeHolder(scope)
                composer.updateRememberedValue(holder)
                scopeSlot = holder
            }
            composer.endReplaceGroup()
            val scope = (scopeSlot as ScopeHolder).coroutineScope
            composer.endReplaceGroup()
            val environment = EnvironmentLocals.current(composer)
            val handler = ScreenHandler(hostState, scope, environment)
            val fragment = target as HostedFormFragment
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 2))
            Themes.wrap(null, null, null, Themes.content(composer, 387386934, ThemedContent(fragment, 1, handler)), composer, 3072, 7)
        }
    }

    /**
     * Renders a single ScreenComponent target with a handler whose ten leading positions are all
     * null, so no click, text, focus, list or input callback is supplied here. Nothing is
     * observed.
     */
    private fun renderEmptyState(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val handler = ComposeParamsFactory.rememberParams(null, null, null, null, null, null, null, null, null, null, composer, 2047)
            UiKit.renderComponent(target as ScreenComponent, handler, null, composer, 64, 4)
        }
    }

    /**
     * Advert-details body. It reads uiState without attaching an observer and applies the value to
     * the fragment's views on each non-skipped pass. Loading, loaded and failed states each reset
     * the details adapter, the app bar and the error flag in their own way. Only a loaded state
     * also emits a column of Compose components, and a null value does nothing.
     */
    private fun renderAdvertDetails(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as AdvertDetailsFragment
            val handler = ComposeParamsFactory.rememberParams(
                fragment.advertViewModel::onClick, null, null, null, null, null, null, null,
                null, null, composer, 2046
            )
            val detailsViewModel = fragment.advertViewModel
            composer.startReplaceGroup(711931734)
            val state = detailsViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            val value = state.value
            if (value != null) {
                if (value is LoadingAdvertState) {
                    val adapter = fragment.detailsAdapter
                    val screen = value.screen
                    // Loading rows from the state's screen replace the adapter list.
                    // AdapterCallback gets true here and false in the other two branches.
                    adapter.submitList(screen.rows, AdapterCallback(0, fragment, screen, true))
                    (fragment.binding!! as AdvertDetailsBinding).appBarLayout.setExpanded(true, false)
                    // The app bar has just been expanded without animation. hasError is set before
                    // updateBarColors is called, here and in the failed branch alike.
                    fragment.hasError = false
                    fragment.updateBarColors()
                } else if (value is LoadedAdvertState) {
                    (fragment.binding!! as AdvertDetailsBinding).toolbar.menu.clear()
                    (fragment.binding!! as AdvertDetailsBinding).toolbar.inflateMenu(R.menu.advert_details_menu)
                    // The menu is cleared and inflated again on every loaded pass, so the report
                    // item is looked up fresh. If the inflated menu has no such item, findItem
                    // gives null and visibility is left untouched.
                    val item = (fragment.binding!! as AdvertDetailsBinding).toolbar.menu
                        .findItem(R.id.menu_item_report_advert)
                    item?.setVisible(value.canReport)
                    (fragment.binding!! as AdvertDetailsBinding).toolbar.setSubtitle(value.subtitle)
                    fragment.setContentVisible(true)
                    val binding = fragment.binding!! as AdvertDetailsBinding
                    val advertiserName = value.advertiserName
                    // A name that Strings.isBlank reports as blank gives the generic
                    // message_advertiser hint; any other name is formatted into
                    // message_placeholder.
                    val hint = if (Strings.isBlank(advertiserName)) fragment.getString(R.string.message_advertiser)
                    else fragment.getString(R.string.message_placeholder, advertiserName)
                    binding.txtNewMessage.setHint(hint)
                    fragment.refreshActions()
                    val photos = value.photos
                    // hasPhotos is computed before the loads start. A list of three photos starts
                    // three loads and hides the no-photo group; an empty list starts none and
                    // shows the group.
                    val hasPhotos = !photos.isEmpty()
                    val photosBinding = fragment.binding!! as AdvertDetailsBinding
                    val description = fragment.getString(
                        R.string.no_photos_description,
                        value.advert.summary().name()
                    )
                    photosBinding.noPhotosDescription.setText(description)
                    val photoViewModel = fragment.advertViewModel
                    // The holder is the uiState object itself, and its scope runs the photo loads.
                    val holder = photoViewModel.uiState
                    // Load every photo on the main dispatcher
                    for (photo in photos) {
                        val dispatcher = kotlinx.coroutines.Dispatchers.Main
                        // Each PhotoLoadTask gets the state holder and one photo, and
                        // Coroutines.launch starts it on holder.scope with the main dispatcher.
                        // Every photo therefore has its own coroutine.
                        val task = PhotoLoadTask(holder, photo, null)
                        Coroutines.launch(holder.scope, dispatcher, null, task, 2)
                    }
                    // Pictures are submitted after the loads have been launched, with isRoomAdvert
                    // passed along. selectPhoto(-1) then runs before the no-photo group is
                    // toggled.
                    fragment.photosAdapter().submitPictures(photos, fragment.isRoomAdvert)
                    fragment.selectPhoto(-1)
                    if (hasPhotos) {
                        val group = (fragment.binding!! as AdvertDetailsBinding).groupNoPhoto
                        group.gone()
                    } else {
                        val noPhotoBinding = fragment.binding!! as AdvertDetailsBinding
                        // The placeholder depends on isRoomAdvert: room adverts get ic_no_photo,
                        // and all others get the filled account no-photo drawable. currentPhoto is
                        // cleared only in this no-photo case.
                        val placeholder = if (fragment.isRoomAdvert) R.drawable.ic_no_photo
                        else R.drawable.ic_account_male_filled_no_photo
                        noPhotoBinding.noPhotoImage.setImageResource(placeholder)
                        val group = (fragment.binding!! as AdvertDetailsBinding).groupNoPhoto
                        group.show()
                        fragment.currentPhoto = null
                    }
                    fragment.updateBarColors()
                    val adapter = fragment.detailsAdapter
                    val content = value.content
                    // The loaded content rows are the last adapter update, made after the photos
                    // and bar colors are set.
                    adapter.submitList(content.rows, AdapterCallback(0, fragment, content, false))
                    // The progress indicator follows isRefreshing on every loaded pass, so a state
                    // whose refresh has ended hides it again.
                    if (value.isRefreshing) {
                        (fragment.binding!! as AdvertDetailsBinding).progressIndicator.show()
                    } else {
                        (fragment.binding!! as AdvertDetailsBinding).progressIndicator.hide()
                    }
                    // sharedData is pushed to the shared advert view model after all view updates,
                    // on every loaded pass.
                    fragment.sharedAdvertViewModel.value.update(value.sharedData)
                } else if (value is FailedAdvertState) {
                    // Failed branch: actions are refreshed and insets applied to the content root
                    // within the coordinator layout. The menu is cleared without being inflated
                    // again, the error rows are submitted, and the app bar is collapsed without
                    // animation.
                    fragment.refreshActions()
                    val binding = fragment.binding!! as AdvertDetailsBinding
                    val coordinator = (fragment.binding!! as AdvertDetailsBinding).coordinatorLayout
                    UiUtils.applyInsets(binding.contentRoot, coordinator)
                    (fragment.binding!! as AdvertDetailsBinding).toolbar.menu.clear()
                    val adapter = fragment.detailsAdapter
                    val screen = value.screen
                    adapter.submitList(screen.rows, AdapterCallback(0, fragment, screen, false))
                    (fragment.binding!! as AdvertDetailsBinding).appBarLayout.setExpanded(false, false)
                    fragment.hasError = true
                    fragment.updateBarColors()
                }
                // The Compose column is emitted only for a loaded state, after the view updates
                // above. Loading and failed states emit no Compose nodes from this body.
                if (value is LoadedAdvertState) {
                    // Column layout node holding the advert components
                    composer.startReplaceGroup(-483455358)
                    val modifier = Modifier
                    // DefaultColumnMeasurePolicy is the policy used by a Column with default
                    // arguments, so the components stack from top to bottom.
                    val measurePolicy = DefaultColumnMeasurePolicy
                    composer.startReplaceGroup(-1323940314)
                    val compositeHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val materialized = composer.materialize(modifier)
                    if (composer.applier !is NodeApplier) {
                        ComposeErrors.invalidApplier()
                    }
                    // The node follows the same sequence as the Box in
                    // renderConversationListContent: start the node, create or reuse it, set the
                    // measure policy and locals, then set the hash only when needed.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    NodeUpdates.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeHash) {
                        ComposeHelpers.updateCompositeHash(compositeHash, composer, compositeHash, setHash)
                    }
                    ComposeHelpers.startContent(0, materialized, composer, composer, 2058660585)
                    composer.startReplaceGroup(-80156097)
                    // Each component of the loaded content is rendered in list order with the same
                    // onClick-only handler. An empty component list still emits the column node,
                    // just without children.
                    for (component in value.content.components) {
                        UiKit.renderComponent(component, handler, null, composer, 64, 4)
                    }
                    ComposeHelpers.endContent(composer, false, false, true, false)
                    composer.endReplaceGroup()
                }
            }
        }
    }

    /**
     * Themed body for a KeyListFragment with the shared host-state and scope layout. It attaches
     * one StateObserver and composes ThemedContent(fragment, 3, handler).
     */
    private fun renderTabs(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = UiComposer.Empty
            composer.startReplaceGroup(-1923480159)
            var hostSlot = composer.rememberedValue()
            if (hostSlot === empty) {
                hostSlot = HostState()
                composer.updateRememberedValue(hostSlot)
            }
            val hostState = hostSlot as HostState
            composer.endReplaceGroup()
            composer.startReplaceGroup(773894976)
            composer.startReplaceGroup(-492369756)
            var scopeSlot = composer.rememberedValue()
            if (scopeSlot === empty) {
                val scope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                val holder = ScopeHolder(scope)
                composer.updateRememberedValue(holder)
                scopeSlot = holder
            }
            composer.endReplaceGroup()
            val scope = (scopeSlot as ScopeHolder).coroutineScope
            composer.endReplaceGroup()
            val environment = EnvironmentLocals.current(composer)
            val handler = ScreenHandler(hostState, scope, environment)
            val fragment = target as KeyListFragment
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 3))
            Themes.wrap(null, null, null, Themes.content(composer, 1306599737, ThemedContent(fragment, 3, handler)), composer, 3072, 7)
        }
    }

    /**
     * Photos body for an AdvertPhotosFragment. The handler has onClick and list state. Four
     * AdvertPhotosObserver2 instances, numbered 0 to 3, follow events, the shared advert, actions
     * and saved data. AdvertPhotosState.screen is rendered with PhotoCallback(13) and
     * PhotoCallback(14) as the fourth and fifth arguments.
     */
    private fun renderAdvertPhotos(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as AdvertPhotosFragment
            val handler = ComposeParamsFactory.rememberParams(
                fragment.viewModel::onClick, null, null, null, null, null,
                fragment.viewModel.listState, null, null, null, composer, 1982
            )
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 4))
            val photoEvents = fragment.photoEventsViewModel.value
            photoEvents.events.observeEvent(fragment.viewLifecycleOwner, AdvertPhotosObserver2(fragment, 0))
            val sharedAdvert = fragment.sharedAdvertViewModel.value
            sharedAdvert.observe(fragment.viewLifecycleOwner, AdvertPhotosObserver2(fragment, 1))
            val photoActions = fragment.photoActionsViewModel.value
            photoActions.events.observeEvent(fragment.viewLifecycleOwner, AdvertPhotosObserver2(fragment, 2))
            val saved = fragment.savedViewModel.value
            saved.observe(fragment.viewLifecycleOwner, AdvertPhotosObserver2(fragment, 3))
            val stateViewModel = fragment.viewModel
            composer.startReplaceGroup(-878145522)
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            val photosState = state.value as? AdvertPhotosState
            if (photosState != null) {
                val screen = photosState.screen
                if (screen != null) {
                    ScreenRenderer.render(screen, handler, null, PhotoCallback(13), PhotoCallback(14), composer, 27712, 4)
                }
            }
        }
    }

    /**
     * Body for a NoteFragment. It attaches one StateObserver, then renders NoteState.screen when
     * present.
     */
    private fun renderAlerts(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as NoteFragment
            val handler = ComposeParamsFactory.rememberParams(
                fragment.viewModel::onClick, null, null,
                fragment.viewModel::onTextChanged, null, null, null,
                null, null, null, composer, 2038
            )
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 5))
            val stateViewModel = fragment.viewModel
            composer.startReplaceGroup(-1652621810)
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            val noteState = state.value as? NoteState
            if (noteState != null) {
                val screen = noteState.screen
                if (screen != null) {
                    ScreenRenderer.render(screen, handler, null, null, null, composer, 64, 28)
                }
            }
        }
    }

    /**
     * Body for ComposeFragment2. It uses an onClick-only handler and attaches three ChoiceObserver
     * instances, numbered 0 to 2, on uiState, settings and billing; ChoiceState.screen is then
     * rendered.
     */
    private fun renderListings(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as ComposeFragment2
            val handler = ComposeParamsFactory.rememberParams(
                fragment.viewModel::onClick, null, null, null, null, null, null, null,
                null, null, composer, 2046
            )
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, ChoiceObserver(fragment, 0))
            val results = fragment.settingsViewModel
            results.observe(fragment.viewLifecycleOwner, ChoiceObserver(fragment, 1))
            val dialog = fragment.billingViewModel
            dialog.observe(fragment.viewLifecycleOwner, ChoiceObserver(fragment, 2))
            val stateViewModel = fragment.viewModel
            composer.startReplaceGroup(1904362830)
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            val choiceState = state.value as? ChoiceState
            if (choiceState != null) {
                val screen = choiceState.screen
                if (screen != null) {
                    ScreenRenderer.render(screen, handler, null, null, null, composer, 64, 28)
                }
            }
        }
    }

    /**
     * Renders the section of a SectionItem target with no handler and no observer.
     */
    private fun renderSection(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ScreenRenderer.renderSection((target as SectionItem).section, null, composer, 0, 2)
        }
    }

    /**
     * Themed body for a ThemedDetailFragment with the shared host-state and scope layout. It adds
     * a dialog observer, FragmentObserver(5, fragment), and sets DetailAction(fragment, 1) as the
     * back action.
     */
    private fun renderResults(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = UiComposer.Empty
            composer.startReplaceGroup(-1709187356)
            var hostSlot = composer.rememberedValue()
            if (hostSlot === empty) {
                hostSlot = HostState()
                composer.updateRememberedValue(hostSlot)
            }
            val hostState = hostSlot as HostState
            composer.endReplaceGroup()
            composer.startReplaceGroup(773894976)
            composer.startReplaceGroup(-492369756)
            var scopeSlot = composer.rememberedValue()
            if (scopeSlot === empty) {
                val scope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                val holder = ScopeHolder(scope)
                composer.updateRememberedValue(holder)
                scopeSlot = holder
            }
            composer.endReplaceGroup()
            val scope = (scopeSlot as ScopeHolder).coroutineScope
            composer.endReplaceGroup()
            val environment = EnvironmentLocals.current(composer)
            val handler = ScreenHandler(hostState, scope, environment)
            val fragment = target as ThemedDetailFragment
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 6))
            val dialog = fragment.dialogViewModel.value
            dialog.observe(fragment.viewLifecycleOwner, FragmentObserver(5, fragment))
            fragment.setBackAction(DetailAction(fragment, 1))
            Themes.wrap(null, null, null, Themes.content(composer, 589933185, ThemedContent(fragment, 5, handler)), composer, 3072, 7)
        }
    }

    /**
     * Themed body for a BoostsFragment that remembers no host state or scope. Its handler comes
     * from rememberParams with onClick only, and two BoostsObserver instances follow the session
     * and upgrade view models.
     */
    private fun renderBoosts(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as BoostsFragment
            val handler = ComposeParamsFactory.rememberParams(
                fragment.viewModel::onClick, null, null, null, null, null, null, null,
                null, null, composer, 2046
            )
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 7))
            val session = fragment.sessionViewModel.value
            session.observe(fragment.viewLifecycleOwner, BoostsObserver(fragment, 0))
            val upgrade = fragment.upgradeViewModel.value
            upgrade.observe(fragment.viewLifecycleOwner, BoostsObserver(fragment, 1))
            Themes.wrap(null, null, null, Themes.content(composer, -1652652449, ThemedContent(fragment, 7, handler)), composer, 3072, 7)
        }
    }

    /**
     * Themed body for a ThemedPanelFragment with the shared host-state and scope layout. It
     * attaches one StateObserver and composes ThemedContent(fragment, 8, handler).
     */
    private fun renderRoomWanted(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = UiComposer.Empty
            composer.startReplaceGroup(-14569127)
            var hostSlot = composer.rememberedValue()
            if (hostSlot === empty) {
                hostSlot = HostState()
                composer.updateRememberedValue(hostSlot)
            }
            val hostState = hostSlot as HostState
            composer.endReplaceGroup()
            composer.startReplaceGroup(773894976)
            composer.startReplaceGroup(-492369756)
            var scopeSlot = composer.rememberedValue()
            if (scopeSlot === empty) {
                val scope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                val holder = ScopeHolder(scope)
                composer.updateRememberedValue(holder)
                scopeSlot = holder
            }
            composer.endReplaceGroup()
            val scope = (scopeSlot as ScopeHolder).coroutineScope
            composer.endReplaceGroup()
            val environment = EnvironmentLocals.current(composer)
            val handler = ScreenHandler(hostState, scope, environment)
            val fragment = target as ThemedPanelFragment
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 8))
            Themes.wrap(null, null, null, Themes.content(composer, 255294902, ThemedContent(fragment, 8, handler)), composer, 3072, 7)
        }
    }

    /**
     * Post-advert body for a PostAdvertActivity. It reads uiState directly and turns the flow and
     * action into view changes, navigation or fragment swaps, then renders the flow's bottom bar.
     * A message carried on the flow takes precedence over every action, but the bottom bar is
     * drawn whenever a flow exists.
     */
    private fun handlePostAdvertState(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val activity = target as PostAdvertActivity
            val viewModel = activity.postAdvertViewModel
            composer.startReplaceGroup(-1440535940)
            val state = viewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            val advertState = state.value as? PostAdvertState2
            // A null value, or any type other than PostAdvertState2, skips everything, the bottom
            // bar included.
            if (advertState != null) {
                val flow = advertState.flow
                // The message comes from the flow only. A null flow gives a null message, so
                // action handling still runs.
                val message = flow?.message as UiMessage?
                if (message != null) {
                    activity.showMessage(message)
                } else {
                    (activity.binding!! as PostAdvertBinding).loadingProgressbar.visibility = View.GONE
                    // The progress bar has just been hidden for every action, so only a
                    // LoadingAction leaves it visible. For example, a FinishAction arriving after
                    // a LoadingAction hides it before finishing.
                    val action = advertState.action
                    if (action is LoadingAction) {
                        (activity.binding!! as PostAdvertBinding).loadingProgressbar.visibility = View.VISIBLE
                    } else if (action is ShowFlowAction) {
                        // A ShowFlowAction with a null flow changes nothing beyond hiding the
                        // progress bar.
                        if (flow != null) {
                            // Hide the keyboard before swapping the flow page
                            var currentFocus: View? = activity.currentFocus
                            // When no view has focus, the root of the content view is used
                            // instead, so a window token can still be found for hiding the
                            // keyboard.
                            if (currentFocus == null) {
                                val view = activity.findViewById<View>(android.R.id.content)
                                currentFocus = view?.rootView
                            }
                            if (currentFocus != null) {
                                val windowToken = currentFocus.windowToken
                                if (windowToken != null) {
                                    // "input_method" is the Context.INPUT_METHOD_SERVICE name. The
                                    // as? cast and the ?. call mean that a missing service simply
                                    // skips hiding.
                                    val manager = activity.getSystemService("input_method") as? InputMethodManager
                                    manager?.hideSoftInputFromWindow(windowToken, 0)
                                }
                            }
                            // Focus is cleared after the keyboard is hidden, so the view about to
                            // be replaced no longer holds focus when the new page is committed.
                            currentFocus?.clearFocus()
                            // Page creation, tracking and the fragment transaction all run inside
                            // runCatching. Any exception is reported through the activity logger
                            // with a fixed label and is not rethrown; one example is a page that
                            // is not a StepFragment when tracking applies. The current page then
                            // stays in place.
                            val error = runCatching {
                                val page = ViewHelpers.createFlowFragment(flow)
                                // The ecommerce step event is sent only for a flow not marked
                                // alreadyTracked. The step index comes from the new page, given
                                // the flow's upgraded flag.
                                if (!flow.alreadyTracked) {
                                    val helper = activity.authHelper
                                    val upgraded = flow.upgraded
                                    val step = (page as StepFragment).stepIndex(upgraded)
                                    EcommerceHelper.run(EcommerceEvent(helper, upgraded, step))
                                }
                                val fragmentManager = activity.supportFragmentManager
                                val transaction = fragmentManager.beginTransaction()
                                // The container's current fragment is replaced by the new page
                                // under the FlowFragmentTag tag. commit schedules the transaction
                                // instead of running it immediately.
                                transaction.replace(R.id.fragmentContainer, page, "FlowFragmentTag")
                                transaction.commit()
                            }.exceptionOrNull()
                            if (error != null) {
                                activity.logger().report("Add flow - replace fragment", error)
                            }
                        }
                    } else if (action is FinishAction) {
                        // The activity finishes, but the bottom bar below is still composed on
                        // this pass if a flow exists.
                        activity.finish()
                    } else if (action is MessageAction) {
                        // A MessageAction shows its own message, separate from a message carried
                        // on the flow, which was handled earlier.
                        activity.showMessage(action.message)
                    } else if (action is NavigateAction) {
                        val args = action.args
                        // NavHostActivity is started for a result with request code 1. args
                        // travels under the "args" extra as a Serializable, and a null args is
                        // stored as a null extra.
                        val intent = Intent(activity, NavHostActivity::class.java)
                        intent.putExtra("args", args as java.io.Serializable?)
                        activity.startActivityForResult(intent, 1)
                    } else if (action is LoadFailedAction) {
                        // The failure text is resolved and shown as a long toast through the
                        // application context, and then the activity finishes.
                        val text = UiKit.string(AppContextProvider.get(), R.string.advert_failed_to_load)
                        Toast.makeText(AppContextProvider.get(), text, Toast.LENGTH_LONG).show()
                        activity.finish()
                    } else if (action is SnackbarAction) {
                        val text = action.text
                        // The snackbar is shown on the fragment container view with its optional
                        // arguments left null and false.
                        val container = (activity.binding!! as PostAdvertBinding).fragmentContainer
                        container.showSnackbar(text, null, null, false)
                    } else {
                        // Remaining actions: a ForwardAction posts ForwardEvent and a
                        // BackwardAction posts BackwardEvent to the flow events view model. Any
                        // other action type changes nothing.
                        val isForward = action is ForwardAction
                        val flowEvents = activity.flowEventsViewModel
                        if (isForward) {
                            flowEvents.value.events.post(ForwardEvent)
                        } else if (action is BackwardAction) {
                            flowEvents.value.events.post(BackwardEvent)
                        }
                    }
                }
                if (flow != null) {
                    val onClick = activity.postAdvertViewModel::onClick
                    // The bottom bar is drawn from the flow's bottomBar, cast to BottomBarModel,
                    // with clicks bound to postAdvertViewModel.onClick.
                    ComposeUi.renderBottomBar(flow.bottomBar as BottomBarModel, onClick, null, composer, 0, 4)
                }
            }
        }
    }

    /**
     * Confirmation body. The handler has onClick plus list and input state, and three
     * ConfirmationObserver instances follow events, actions and upgrade state. The screen is
     * rendered full-size with ThrowableMapper(27) as the fourth argument.
     */
    private fun renderConfirmationContent(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as PostAdvertConfirmationFragment
            val handler = ComposeParamsFactory.rememberParams(
                fragment.viewModel::onClick, null, null, null, null, null,
                fragment.viewModel.listState, fragment.viewModel.inputState,
                null, null, composer, 1854
            )
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 18))
            val confirmationEvents = fragment.confirmationEventsViewModel.value
            confirmationEvents.events.observeEvent(fragment.viewLifecycleOwner, ConfirmationObserver(fragment, 0))
            val confirmationActions = fragment.confirmationActionsViewModel.value
            confirmationActions.events.observeEvent(fragment.viewLifecycleOwner, ConfirmationObserver(fragment, 1))
            val upgrade = fragment.upgradeViewModel.value
            upgrade.observe(fragment.viewLifecycleOwner, ConfirmationObserver(fragment, 2))
            val stateViewModel = fragment.viewModel
            composer.startReplaceGroup(-283391123)
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            val confirmationState = state.value as? PostAdvertConfirmationState
            if (confirmationState != null) {
                val screen = confirmationState.screen
                if (screen != null) {
                    ScreenRenderer.render(screen, handler, Modifier.fillMaxSize(), ThrowableMapper(27), null, composer, 3136, 16)
                }
            }
        }
    }

    /**
     * Landing body for a PostAdvertLandingFragment, reached for every kind outside 0 to 28. The
     * handler has onClick and list state. It attaches a StateObserver and a FragmentObserver on
     * the shared advert, and renders the landing screen full-size with LandingCallback(0).
     */
    private fun renderLandingContent(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fragment = target as PostAdvertLandingFragment
            val handler = ComposeParamsFactory.rememberParams(
                fragment.viewModel::onClick, null, null, null, null, null,
                fragment.viewModel.listState, null, null, null, composer, 1982
            )
            val viewModel = fragment.viewModel
            viewModel.uiState.observe(fragment.viewLifecycleOwner, StateObserver(fragment, handler, 19))
            val sharedAdvert = fragment.sharedAdvertViewModel.value
            sharedAdvert.observe(fragment.viewLifecycleOwner, FragmentObserver(17, fragment))
            val stateViewModel = fragment.viewModel
            composer.startReplaceGroup(2024731817)
            val state = stateViewModel.uiState.asState(composer)
            composer.endReplaceGroup()
            // A null value, or any type other than PostAdvertLandingState, leaves this body
            // without output.
            val landingState = state.value as? PostAdvertLandingState
            if (landingState != null) {
                val screen = landingState.screen
                if (screen != null) {
                    ScreenRenderer.render(screen, handler, Modifier.fillMaxSize(), LandingCallback(0), null, composer, 3136, 16)
                }
            }
        }
    }
}
