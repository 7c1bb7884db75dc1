/*
 * Keeps the draft of a user's interest choices while they edit: paged available interests, the
 * user's own interests, free-text entries and added suggestions. Additions pass through duplicate
 * checks and a limit of 15 counted by selectedCount. buildDraftInterests turns the lists into a
 * DraftInterests value, dropping interests that are both added and removed, and saves it to
 * preferences when resultLiveData has a value. loadPage refills availableInterests from the pager
 * and updates hasMore.
 */
package unnamed

import android.content.SharedPreferences
import com.ralletix.model.business.interests.DraftInterests
import com.ralletix.model.business.interests.Interest

class InterestsHandler(
    val interestsDao: InterestsDao,
    val userDao: UserDao,
    val interestsBuilder: InterestsBuilder,
    val sessionManager: SessionManager,
    val userInterestsWorker: UserInterestsWorker,
    val connectivityChecker: ConnectivityChecker,
    scope: HandlerScope,
) : BaseViewModel2(InitialState(), ErrorHandlerFactory(1), scope = scope) {
    var hasMore = false
    val tag = "InterestsHandler"
    val availableInterests = ArrayList<DraftInterestData>()
    val userInterests = ArrayList<DraftInterestData>()
    val freeTextInterests = LinkedHashSet<DraftInterestData>()
    val addedSuggestions = LinkedHashSet<DraftInterestData>()
    /**
     * The pager is built over availableInterests, which loadPage clears and refills.
     */
    val pager = PagedList3(availableInterests, 100, true, PageFilter(5, this))

    /** Runs a request block and hands its outcome, value or failure, to the callback. */
    fun launchRequest(block: suspend () -> Any?, onResult: ResultCallback) =
        launchTask(task = { runCatching { block() } }, onResult = { outcome ->
            val result = outcome as Result<*>
            onResult.onResult(TaskResult(result.getOrNull(), result.exceptionOrNull()))
        })

    /** Runs an update block of the interests lists. */
    fun launchUpdate(block: suspend () -> Any?) = launchTask(task = { block(); showInterests() })

    fun loadPage(reset: Boolean) {
        val page = pager.load(reset, PageSource(10, this))
        hasMore = page.userHasMore
        // distinctBy keeps the first item for each interest id, so a page with repeated ids adds
        // each interest once.
        val items = (page.items as Iterable<DraftInterestData>).distinctBy { it.interest.id }
        availableInterests.clear()
        availableInterests.addAll(items)
    }

    override val logTag: String
        get() = tag

    fun addFreeText(text: String, notify: Boolean) {
        // Duplicates are matched by name, ignoring case, against both free-text entries and the
        // user's interests. For example, "Chess" is rejected when "chess" already exists.
        if (freeTextInterests.any { it.interest.name.equals(text, ignoreCase = true) }) {
            return
        }
        if (userInterests.any { it.interest.name.equals(text, ignoreCase = true) }) {
            return
        }
        // The limit check runs after the duplicate checks, so a duplicate never triggers
        // InterestLimitReached.
        if (selectedCount() >= 15) {
            if (notify) {
                emit(InterestLimitReached)
            }
            return
        }
        val interest = Interest(text, text, false, null, null)
        freeTextInterests.add(DraftInterestData(interest, true, false, InterestSource.FreeText, displayName(interest)))
    }

    fun addSuggestion(interest: Interest, notify: Boolean) {
        if (addedSuggestions.any { it.interest.id == interest.id }) {
            return
        }
        // The limit is checked before looking in userInterests, so re-selecting one of the user's
        // own interests is also refused at 15.
        if (selectedCount() >= 15) {
            if (notify) {
                emit(InterestLimitReached)
            }
            return
        }
        val existing = userInterests.firstOrNull { it.interest.id == interest.id }
        if (existing == null) {
            addedSuggestions.add(DraftInterestData(interest, true, false, InterestSource.Suggestion, displayName(interest)))
        } else {
            // already one of the user's interests: select it again instead of adding it
            toggleSelection(userInterests, interest, true)
        }
    }

    /**
     * Added suggestions and free-text entries count whether or not they are selected. For example,
     * 3 selected user interests, 2 selected available, 4 suggestions and 6 free-text entries make
     * 15, so further additions are refused.
     */
    fun selectedCount(): Int {
        val userSelected = userInterests.count { it.isSelected }
        val availableSelected = availableInterests.count { it.isSelected }
        val selected = userSelected + availableSelected
        val withSuggestions = addedSuggestions.size + selected
        return freeTextInterests.size + withSuggestions
    }

    companion object {
        @JvmStatic
        suspend fun awaitWorkerIdle(handler: InterestsHandler) {
            // There is no timeout. The loop checks isBusy every 100 ms and returns only when it is
            // false, or ends when the coroutine is cancelled at delay.
            while (handler.userInterestsWorker.isBusy) {
                kotlinx.coroutines.delay(100L)
            }
        }

        @JvmStatic
        fun buildDraftInterests(handler: InterestsHandler): DraftInterests {
            val added = (handler.addedSuggestions.map { it.interest } +
                    handler.availableInterests.filter { it.isSelected }.map { it.interest }).toMutableList()
            val removed = handler.userInterests.filter { !it.isSelected }.map { it.interest }.toMutableList()
            // interests that are both added and removed cancel each other out
            val ids = added.intersect(removed.toSet()).map { it.id }
            added.removeAll(IdMatcher(1, ids))
            removed.removeAll(IdMatcher(2, ids))
            val freeText = handler.freeTextInterests.map { it.interest.name }
            val drafts = DraftInterests(freeText, added, removed)
            // commit writes the preferences synchronously on the calling thread. Nothing is saved
            // while resultLiveData is empty, but the drafts are still returned.
            if (handler.resultLiveData.value != null) {
                val editor: SharedPreferences.Editor = ConfigReader.interestsPreferences().edit()
                editor.putString("interests", (handler.userDao.json as JsonCodec).toJson2(drafts))
                editor.commit()
            }
            return drafts
        }

        @JvmStatic
        fun displayName(interest: Interest): String {
            // The synonym name is used only when preferSynonym is set and both the synonym and its
            // name are non-null. Otherwise getDisplayName is used.
            if (interest.preferSynonym) {
                val localization = interest.synonym
                if (localization != null) {
                    val name = localization.name
                    if (name != null) {
                        return name
                    }
                }
            }
            return interest.getDisplayName()
        }

        @JvmStatic
        fun launchWith(handler: InterestsHandler, function: Function1<*, *>) {
            handler.launch(block = LaunchBlock(function, handler, null, 19), onError = FailureHandler(6))
        }

        @JvmStatic
        fun toDraftItems(interests: List<Interest>?, selected: Boolean, isSaved: Boolean): List<DraftInterestData> {
            // A null list gives an empty list. Every item is tagged InterestSource.Interest and
            // shares the same selected and saved flags.
            return interests?.map {
                DraftInterestData(it, selected, isSaved, InterestSource.Interest, displayName(it))
            } ?: emptyList()
        }

        // Sets the selection of the matching item, or flips it when no value is given.
        @JvmStatic
        fun toggleSelection(items: ArrayList<DraftInterestData>, interest: Interest, selected: Boolean?) {
            val index = items.indexOfFirst { it.interest.id == interest.id }
            // With no match, indexOfFirst gives -1 and getOrNull gives null, so the list stays
            // unchanged.
            val item = items.getOrNull(index) ?: return
            // The item is replaced in the list, not changed in place.
            items[index] = DraftInterestData.withSelection(item, selected ?: !item.isSelected)
        }
    }
}
