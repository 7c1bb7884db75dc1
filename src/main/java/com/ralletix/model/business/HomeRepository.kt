package com.ralletix.model.business

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.SessionManager

/**
 * The items of the home screen, built from the session, the search tiles, the update notice and
 * the blog, then the feedback section. A failed refresh keeps its cause in [response].
 */
class HomeRepository(
    private val scope: CoroutineScope,
    private val updateManager: UpdateManager,
    private val sessionManager: SessionManager,
    private val blogBuilder: BlogBuilder,
    private val inAppUpdateBuilder: InAppUpdateBuilder,
    private val headerBuilder: HeaderBuilder,
    private val tilesBuilder: TilesBuilder,
) {

    private val state = MutableStateFlow<HomeResponse?>(null)

    /**
     * Null until the first refresh ends.
     */
    val response: StateFlow<HomeResponse?>
        get() = state

    init {
        refresh()
    }

    fun refresh(): Job = launch(null) {
        state.value = try {
            val items = listOf(headerBuilder.build(sessionManager.user)) +
                tilesBuilder.build() +
                inAppUpdateBuilder.build(updateManager) +
                blogBuilder.build() +
                tilesBuilder.feedback()
            HomeRefreshed(items)
        } catch (e: Exception) {
            FailureRefreshingHome(e)
        }
    }

    /**
     * Runs [block] in the repository's scope; [key] names the work for callers that track it.
     */
    fun launch(key: Any?, block: suspend () -> Unit): Job = scope.launch { block() }
}
