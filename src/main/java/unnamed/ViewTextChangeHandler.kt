/*
 * Implements a two-argument callback whose behavior is picked by kind, serving either as a
 * text-change listener or as a paging loader. Text kinds (0, 1, 4 to 9 and 12) receive a view and
 * its text. They look up the adapter item bound to that view and, when it is the matching
 * text-input row, push the text into the owner's view model or store, returning Unit. Paging kinds
 * (3, 10, 11, 13 and the default) receive an offset and a page size, build a request, execute it
 * through the owner's repository and return the cast response. Kind 2 derives a key for a group
 * item.
 */
package unnamed

import com.ralletix.model.business.ConversationListRestResponse
import com.ralletix.model.business.EmailDraft
import com.ralletix.viewmodel.InterestsViewModel

import android.view.View
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.fads.FeaturedAdsAdvertDetailsFragment
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function2
import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted

class ViewTextChangeHandler(
    val kind: Int,
    val owner: Any,
) : Function2<Any?, Any?, Any?> {
    /**
     * The owner is cast to a different type in each branch, so pairing a kind with the wrong owner
     * fails with a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
    0 -> {
        val view = p1 as View
        val sequence = p2 as CharSequence?
        val fragment = owner as AboutYouFragment
        fragment.adapter // throws if the lateinit adapter isn't set up yet
        // The item's id tells dual-input rows from single-input rows; a view with no bound item
        // dispatches nothing.
        val item = AdapterItems.itemFor(view) as AboutSeekersListItem?
        val tag = item?.id
        if (tag is DualInputTag) {
            val id = view.id
            // Null text stays null rather than becoming an empty string, and every text branch
            // below does the same.
            val s = sequence?.toString()
            // The first field dispatches with trailing argument 2 and the second with 1. A
            // single-input row also uses 2, so it takes the first field's path.
            if (id == R.id.editTextOne) {
                val draftStore = fragment.viewModel.delegate
                draftStore.dispatch(
                    SearchDraftAction(
                        draftStore,
                        s,
                        null,
                        2,
                    ),
                )
            } else if (id == R.id.editTextTwo) {
                val draftStore = fragment.viewModel.delegate
                draftStore.dispatch(
                    SearchDraftAction(
                        draftStore,
                        s,
                        null,
                        1,
                    ),
                )
            }
        } else if (tag is SingleInputTag) {
            val viewModel = fragment.viewModel
            val s = sequence?.toString()
            val draftStore = viewModel.delegate
            draftStore.dispatch(
                SearchDraftAction(
                    draftStore,
                    s,
                    null,
                    2,
                ),
            )
        }
        Unit
    }
    1 -> {
        val view = p1 as View
        val sequence = p2 as CharSequence?
        val fragment = owner as SortOptionsFragment
        fragment.adapter // throws if the lateinit adapter isn't set up yet
        val item = AdapterItems.itemFor(view) as SortListItem?
        if (item?.key == SortOptionKeys.TEXT_INPUT) {
            val value = fragment.viewModel.value as SortViewModelValue
            val s = sequence?.toString()
            // The label is written onto the sort state synchronously, before the launched effect
            // runs.
            val store = value.delegate
            (store.state as SortState).label = s
            // The new input state carries only the text; its other fields are null or false.
            val inputState =
                TextInputState(
                    s,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    250,
                )
            BaseViewModel2.launch(
                store,
                null,
                EffectHandler(store, inputState, null, 2),
                AnalyticsActionDispatcher(26),
                1,
            )
        }
        Unit
    }
    2 -> {
        val index = p1 as Int
        val item = p2 as GroupItem2
        val ui = owner as UiNode
        // An item's own key wins. Otherwise the key joins the node's tag entry and the index, so
        // tag "beds" at index 3 gives "beds_3". A missing entry gives "null_3".
        var key: Any? = item.getKey()
        if (key == null) {
            val entry = ui.tagByNode[item] as LabelEntry?
            key = "${entry?.tag}_$index"
        }
        key
    }
    3 -> {
        val offset = p1 as Int
        val maxPerPage = p2 as Int
        val viewModel = owner as ConversationDelegate
        val api = viewModel.api
        val filters = viewModel.draft.filters
        // A LinkedHashMap keeps parameters in the order they are added: max_per_page, offset, then
        // the optional ones.
        val params = LinkedHashMap<String, String>()
        params.put("max_per_page", maxPerPage.toString())
        params.put("offset", offset.toString())
        val folderType = filters.folder
        // The All folder adds no folder parameter. A folder type outside this list throws
        // NoWhenBranchMatchedException, and the sort and restriction mappings below follow the
        // same rule.
        val folder =
            when (folderType) {
                is FolderTypeAll -> null
                is FolderTypeUnread -> "unread"
                is FolderTypeInbox -> "inbox"
                is FolderTypeUnreplied -> "unreplied"
                is FolderTypeSent -> "sent"
                is FolderTypeDeleted -> "deleted"
                else -> throw NoWhenBranchMatchedException()
            }
        if (folder != null) {
            params.put("folder", folder)
        }
        // One-sided conversations are requested whatever the filters say.
        params.put("show_one_sided_conversations", "1")
        val sortOption = filters.sortOption
        val sort =
            when (sortOption) {
                is SortOrderNameAsc -> "full_name_asc"
                is SortOrderNone -> null
                is SortOrderDefaultAsc -> "default_asc"
                else -> throw NoWhenBranchMatchedException()
            }
        if (sort != null) {
            params.put("sort", sort)
        }
        val keywords = filters.keywords
        // Keywords and label are sent only when set, and the label is sent by its id.
        if (keywords != null) {
            params.put("keywords", keywords)
        }
        val label = filters.label
        if (label != null) {
            params.put("label_id", label.id)
        }
        val restriction = filters.restriction
        val listingRestrict =
            when (restriction) {
                is ListingRestrictionNone -> null
                is ListingRestrictionContacted -> "wanted_ads_ive_contacted"
                is ListingRestrictionCustom -> restriction.value
                else -> throw NoWhenBranchMatchedException()
            }
        if (listingRestrict != null) {
            params.put("listing_restrict", listingRestrict)
        }
        // The map is copied before it is combined with the getMessages entry. The result is then
        // executed through the repository and cast to the conversation list response.
        val query = params.toMap()
        val map = RequestFactory.buildParams(api.getMessages, query, 2)
        val call = api.conversationRestService.getConversations(map)
        api.repository.execute(call) as ConversationListRestResponse
    }
    4 -> {
        val view = p1 as View
        val sequence = p2 as CharSequence?
        val fragment = owner as EditAmountFragment
        fragment.adapter // throws if the lateinit adapter isn't set up yet
        // Only the text-input row forwards its text; other rows and unbound views are ignored.
        val item = AdapterItems.itemFor(view) as ListItem?
        if (item != null && item.id == ItemKey.TEXT_INPUT) {
            (fragment.amountViewModel as StripePaymentViewModel).onTextChanged(sequence?.toString())
        }
        Unit
    }
    5 -> {
        val view = p1 as View
        val sequence = p2 as CharSequence?
        val fragment = owner as EmailSettingsFragment
        fragment.adapter // throws if the lateinit adapter isn't set up yet
        val item = AdapterItems.itemFor(view) as NoteItem?
        if (item?.id == NoteKind.TEXT_INPUT) {
            val value = fragment.viewModel.value as EmailSettingsViewModel
            val s = sequence?.toString()
            val store = value.viewModel
            (store.store as EmailDraft).email = s
            val emailState = store.emailInputState()
            BaseViewModel2.launch(
                store,
                null,
                EffectHandler(store, emailState, null, 11),
                ErrorHandlerFactoryAlt(7),
                1,
            )
        }
        Unit
    }
    6 -> {
        val view = p1 as View
        val sequence = p2 as CharSequence?
        val fragment = owner as FeaturedAdsAccountFragment
        fragment.adapter // throws if the lateinit adapter isn't set up yet
        if (AdapterItems.itemFor(view) is FeaturedAdsTextItem) {
            val id = view.id
            // Both fields launch the same item action on the editor. They differ in the trailing
            // argument, 1 or 0, and in their error handler factories.
            if (id == R.id.editTextOne) {
                val featuredAdsViewModel = fragment.featuredAdsViewModel
                val s = sequence?.toString()
                val editor = featuredAdsViewModel.editor
                BaseViewModel2.launch(
                    editor,
                    null,
                    FeaturedAdsItemAction(editor, s, null, 1),
                    ErrorHandlerFactoryAlt(24),
                    1,
                )
            } else if (id == R.id.editTextTwo) {
                val featuredAdsViewModel = fragment.featuredAdsViewModel
                val s = sequence?.toString()
                val editor = featuredAdsViewModel.editor
                BaseViewModel2.launch(
                    editor,
                    null,
                    FeaturedAdsItemAction(editor, s, null, 0),
                    ErrorHandlerFactoryAlt(26),
                    1,
                )
            }
        }
        Unit
    }
    7 -> {
        val view = p1 as View
        val sequence = p2 as CharSequence?
        val fragment = owner as FeaturedAdsAdvertDetailsFragment
        fragment.adapter // throws if the lateinit adapter isn't set up yet
        val item = AdapterItems.itemFor(view) as ListItem?
        if (item != null && item.id == AdvertDetailsKey.TEXT_INPUT) {
            val detailsViewModel = fragment.advertDetailsViewModel
            val s = sequence?.toString()
            val viewModel = detailsViewModel.viewModel
            BaseViewModel2.launch(
                viewModel,
                null,
                EffectHandler(viewModel, s, null, 21),
                ErrorHandlerFactoryAlt(15),
                1,
            )
        }
        Unit
    }
    8 -> {
        val view = p1 as View
        val sequence = p2 as CharSequence?
        val fragment = owner as FeaturedAdsBillingFragment
        fragment.adapter // throws if the lateinit adapter isn't set up yet
        val item = AdapterItems.itemFor(view) as ListItem?
        if (item != null && item.id == InfoCardItemId.TEXT_INPUT) {
            val billingViewModel = fragment.billingViewModel
            val s = sequence?.toString()
            // This launch targets the editor's state rather than a view model.
            val state = billingViewModel.editor.state
            BaseViewModel2.launch(
                state,
                null,
                EffectHandler(state, s, null, 26),
                SwitchCallback(2),
                1,
            )
        }
        Unit
    }
    9 -> {
        val view = p1 as View
        val sequence = p2 as CharSequence?
        val fragment = owner as InterestsFragment2
        fragment.adapter // throws if the lateinit adapter isn't set up yet
        val item = AdapterItems.itemFor(view) as HeaderBase?
        if (item?.id == ButtonStyles.TEXT_INPUT) {
            val value = fragment.viewModel as InterestsViewModel
            val s = sequence?.toString()
            val store = value.store
            // This store runs the action directly instead of going through BaseViewModel2.launch.
            store.runAction(DispatchingSuspendLambda(store, s, null, 3))
        }
        Unit
    }
    10 -> {
        val offset = p1 as Int
        val limit = p2 as Int
        val screen = owner as ConversationsScreen
        val featureManager = screen.featureManager
        // Offset and limit go straight to the API as arguments, with no parameter map.
        val call = (featureManager.conversationsApi as ConversationsApi).getConversations(offset, limit)
        (featureManager.repository as HttpClient).execute(call) as ConversationsPage
    }
    11 -> {
        val offset = p1 as Int
        val maxPerPage = p2 as Int
        val viewModel = owner as MyAdvertsListViewModel
        val dao = viewModel.myAdvertsDao
        // Only max_per_page and offset are sent; there are no filter parameters.
        val map =
            mapOf(
                kotlin.Pair("max_per_page", maxPerPage.toString()),
                kotlin.Pair("offset", offset.toString()),
            )
        val params = RequestFactory.buildParams(dao.requestFactory as RequestFactory, map, 2)
        val call = (dao.apiService as ApiService).getMyAdverts(params)
        (dao.repository as HttpClient).execute(call) as SearchPage
    }
    12 -> {
        val view = p1 as View
        val sequence = p2 as CharSequence?
        val fragment = owner as ChangePasswordFragment
        fragment.adapter // throws if the lateinit adapter isn't set up yet
        val item = AdapterItems.itemFor(view) as AlertItem2?
        if (item?.id == ListingSortOption.TEXT_INPUT) {
            val value = fragment.passwordViewModel as AccountSetupViewModel
            val s = sequence?.toString()
            val model = value.model
            (model.stateHolder as ListingFilters).text = s
            val passwordField = FormViewModel.buildPasswordField(model, false, false, false, null, 15)
            BaseViewModel2.launch(
                model,
                null,
                DispatchingSuspendLambda(model, passwordField, null, 22),
                ThrowableMapper(22),
                1,
            )
        }
        Unit
    }
    13 -> {
        val offset = p1 as Int
        val limit = p2 as Int
        val viewModel = owner as SavedAdvertsViewModel
        val draft = viewModel.draft
        val dao = viewModel.advertsDao
        val response =
            if (draft.isNew) {
                val filters = draft.filters
                val query = AccountDao.buildRequestRecord(offset, limit, filters)
                val map = RequestFactory.buildParams(dao.requestFactory as RequestFactory, query, 2)
                val call = (dao.advertApi as AdvertRestService).getUserOfferedAdverts(map)
                (dao.repository as HttpClient).execute(call) as AdvertResponse<AdOffered>
            } else {
                val filters = draft.filters
                val query = AccountDao.buildRequestRecord(offset, limit, filters)
                val map = RequestFactory.buildParams(dao.requestFactory as RequestFactory, query, 2)
                val call = (dao.advertApi as AdvertRestService).getUserWantedAdverts(map)
                (dao.repository as HttpClient).execute(call) as AdvertResponse<AdWanted>
            }
        response
    }
    else -> {
        val offset = p1 as Int
        val limit = p2 as Int
        val screen = owner as NetworkViewModel
        val reader = screen.interestsReader
        // This default page uses the keys offset and limit rather than max_per_page. The request
        // goes through the interest API's addInterest call.
        val map =
            mapOf(
                kotlin.Pair("offset", offset.toString()),
                kotlin.Pair("limit", limit.toString()),
            )
        val params = RequestFactory.buildParams(reader.requestFactory as RequestFactory, map, 2)
        val call = (reader.interestApi as InterestApi).addInterest(params)
        (reader.repository as HttpClient).execute(call) as WhoIsInterestedRestResponsePage
    }
}
}
