/*
 * One suspend lambda class carries six search actions chosen by actionIndex. 0 saves via the
 * client and navigates, 1 deletes a recent search from the local database, 2 deletes a saved
 * search through the API, 3 creates a saved search and returns its id, and 4 and 5 update the
 * saved search. invoke makes a fresh copy with the same index and runs q, which has no suspension
 * points of its own.
 */
package unnamed

import com.ralletix.db.RalletixDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class SearchActionCoroutine(
    val viewModel: FormViewModel,
    completion: Continuation<Any?>,
    val actionIndex: Int,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    /**
     * Any index other than 0 to 4 becomes 5, which behaves the same as 4.
     */
    override fun invoke(completion: Continuation<Any?>): Any? {
        return when (actionIndex) {
            0 -> SearchActionCoroutine(viewModel, completion, 0).q(Unit)
            1 -> SearchActionCoroutine(viewModel, completion, 1).q(Unit)
            2 -> SearchActionCoroutine(viewModel, completion, 2).q(Unit)
            3 -> SearchActionCoroutine(viewModel, completion, 3).q(Unit)
            4 -> SearchActionCoroutine(viewModel, completion, 4).q(Unit)
            else -> SearchActionCoroutine(viewModel, completion, 5).q(Unit)
        }
    }

    override fun q(o: Any?): Any? {
        return when (actionIndex) {
            0 -> {
                throwOnFailure(o)
                // Only an ActiveSearchType sets the saving status, notifies the client and
                // navigates to saved searches; any other type just sends UnavailableEvent.
                if (viewModel.searchType() is ActiveSearchType) {
                    viewModel.updateStatus(SavingStatus)
                    viewModel.client.updateClientPressed()
                    viewModel.sendEvent(NavigationEvent(SavedSearchesScreen))
                } else {
                    viewModel.sendEvent(UnavailableEvent)
                }
                Unit
            }
            1 -> {
                throwOnFailure(o)
                val repository = viewModel.builder as PictureDao
                // The cast throws if the draft's searchId is not a RecentSearchId.
                val searchId = (viewModel.searchDraft().searchId as RecentSearchId).id

                // Deletes the recent search with this id in a transaction
                val dao = repository.recentSearchDao as RecentSearchDaoImpl
                val database = dao.database as RalletixDatabase
                database.b()
                val statement = dao.deleteStatement as DeleteRecentSearchStatement
                val sqlStatement = statement.b()
                sqlStatement.n(1, searchId)
                // The inner finally runs j even when f throws, and the outer finally always hands
                // sqlStatement back to statement.j, so a failure still leaves both cleaned up.
                try {
                    database.c()
                    try {
                        sqlStatement.f()
                        database.m()
                    } finally {
                        database.j()
                    }
                } finally {
                    statement.j(sqlStatement)
                }
                Unit
            }
            2 -> {
                throwOnFailure(o)
                val repository = viewModel.builder as PictureDao
                val searchId = (viewModel.searchDraft().searchId as SavedSearchId).id
                val api = repository.savedSearchApi as SavedSearchApi
                // Deleting goes through the same saveSearch call as saving, marked with delete set
                // to 1.
                val query = mapOf("search_id" to searchId, "delete" to "1")
                val parameters = RequestParameters.withDefaults(api.parameters as RequestParameters, query, 2)
                val call = (api.service as FlatshareApi).saveSearch(parameters)
                // checkResponse gets the response, and this branch returns Unit.
                repository.checkResponse((api.callExecutor as SavedSearchApi).execute(call) as SavedSearchResponse)
                Unit
            }
            3 -> {
                throwOnFailure(o)
                val searchName = viewModel.searchDraft().filters.displayName()
                val emailNotify = viewModel.searchDraft().emailNotify
                val emailNotifyJustIn = viewModel.searchDraft().emailNotifyJustIn
                // Both alertPreferences and searchId are the draft itself and are used for
                // isOffered and filters.
                val alertPreferences = viewModel.searchDraft()
                val searchId = viewModel.searchDraft()
                val repository = viewModel.builder as PictureDao
                val criteria = searchId.filters
                val api = repository.savedSearchApi as SavedSearchApi
                val form = ParameterMapBuilder()
                form.add("search_name", searchName)
                form.add("override_default_alert_preferences", "Y")
                form.add("set_up_id", "1")
                // For example, emailNotify true and emailNotifyJustIn false send emailnotify=Y and
                // emailnotify_justin=N.
                form.add("emailnotify", if (emailNotify) "Y" else "N")
                form.add("emailnotify_justin", if (!emailNotifyJustIn) "N" else "Y")
                form.add("flatshare_type", if (alertPreferences.isOffered) "offered" else "wanted")
                form.add("show_featured_ads", "1")
                // The mapped filter criteria are added after the fixed fields.
                form.addAll((api.filterMapper as FilterParameterMapper).map(criteria))
                val map = form.build()
                val requestParameters = api.parameters as RequestParameters
                // The form map is merged with the default request parameters, and the result is
                // merged with them again.
                val parameters = RequestParameters.withDefaults(
                    requestParameters,
                    RequestParameters.withDefaults(requestParameters, map, 2),
                    2,
                )
                val call = (api.service as FlatshareApi).saveSearch(parameters)
                val response = (api.callExecutor as SavedSearchApi).execute(call) as SavedSearchResponse
                repository.checkResponse(response)
                // Returns the new search id; !! throws NullPointerException if the response
                // carries none.
                response.searchId()!!
            }
            4 -> {
                throwOnFailure(o)
                // Branches 4 and 5 run the same update.
                FormViewModel.updateSavedSearch(viewModel)
                Unit
            }
            else -> {
                throwOnFailure(o)
                FormViewModel.updateSavedSearch(viewModel)
                Unit
            }
        }
    }
}
