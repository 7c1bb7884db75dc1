/*
 * Persists advert drafts as Java-serialized objects in the app's private files. Each draft kind
 * has its own file, named by draft type plus a region suffix outside the default region. Loading
 * falls back to a fresh draft when reading fails, and every load writes the draft back. Writes can
 * post a DraftUpdated event on a bus shared by all instances.
 */
package unnamed

import android.app.Application
import android.content.Context
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import unnamed.StoredRecord as AdvertDraft

class DraftRepository(
    private val analyticsTracker: AnalyticsListener,
    private val app: Application,
) {

    companion object {
        /**
         * Held in the companion, so every repository posts to the same bus.
         */
        private val eventBus = AppEventBus()

        /**
         * With a region country code of FR this gives "edit_draft_FR"; in the default region it
         * gives plain "edit_draft".
         */
        val editDraftName: String
            get() {
                val isDefaultRegion = RegionUtils.isDefaultRegion()

                return if (isDefaultRegion.not()) {
                    val region = RegionUtils.currentRegion().countryCode

                    "edit_draft_$region"
                } else {
                    "edit_draft"
                }
            }

        /**
         * For a region coded FR, a room draft maps to "room_draft_FR"; in the default region it
         * maps to "room_draft".
         */
        fun getDraftName(draftType: DraftType): String {
            val baseDraftName = when (draftType) {
                is RoomDraftType -> "room_draft"
                is WholePropertyDraftType -> "whole_property_draft"
                is RoomWantedDraftType -> "room_wanted_draft"
                else -> throw NoWhenBranchMatchedException()
            }
            val isDefaultRegion = RegionUtils.isDefaultRegion()

            return if (isDefaultRegion.not()) {
                val region = RegionUtils.currentRegion().countryCode

                "${baseDraftName}_$region"
            } else {
                baseDraftName
            }
        }
    }

    /**
     * Any read failure, whether a missing file, a bad cast or a corrupt stream, yields a new
     * draft. On both paths the status override is then applied and the draft is saved with an
     * update event.
     */
    fun loadDraftOrDefault(draftType: DraftType): AdvertDraft {
        return try {
            readDraft(draftType)
        } catch (e: Exception) {
            // File does not exist or failed to load
            val default = when (draftType) {
                is RoomDraftType -> ShortLetDraft(isWholeProperty = false)
                is WholePropertyDraftType -> ShortLetDraft(isWholeProperty = true)
                is RoomWantedDraftType -> RoomWantedDraft()
                else -> throw NoWhenBranchMatchedException()
            }

            // Tracked only when the default is built, not when an existing draft is read.
            draftType.isOffered.let { analyticsTracker.trackDraftCreated(it) }
            default.enabled = draftType.enabled

            default
        }.also { draft ->
            draftType.status?.let { draft.status = it }
            // The save derives the file name from the draft's contents, not from draftType.
            saveDraft(draft, postUpdate = true)
        }
    }

    fun readDraftFile(draftName: String): AdvertDraft = readDraft(draftName)

    fun writeDraftFile(draft: AdvertDraft, draftName: String, postUpdate: Boolean) = writeDraft(draft, draftName, postUpdate)

    /**
     * Read and cast errors are not caught here; they propagate to the caller.
     */
    private fun readDraft(draftName: String): AdvertDraft {
        app.openFileInput(draftName).use { inputStream ->
            ObjectInputStream(inputStream).use { input ->
                return input.readObject() as AdvertDraft
            }
        }
    }

    fun readDraft(draftType: DraftType): AdvertDraft {
        val draftName = getDraftName(draftType)

        return readDraft(draftName)
    }

    /**
     * Failures, including a draft type not matched below, are logged and swallowed, so callers
     * never see a write error. The file may already be written when the event step throws.
     */
    private fun writeDraft(draft: AdvertDraft, draftName: String, postUpdate: Boolean) {
        try {
            app.openFileOutput(draftName, Context.MODE_PRIVATE).use { outputStream ->
                ObjectOutputStream(outputStream).use { output ->
                    output.writeObject(draft)
                }
            }

            if (postUpdate) {
                val draftType = when (draft) {
                    is ShortLetDraft -> {
                        when {
                            // Only the room event carries the enabled flag.
                            draft.isWholeProperty -> WholePropertyDraftType()
                            else -> RoomDraftType(draft.enabled)
                        }
                    }
                    is RoomWantedDraft -> RoomWantedDraftType()
                    else -> throw NoWhenBranchMatchedException()
                }

                eventBus.post(DraftUpdated(draftType))
            }
        } catch (e: Exception) {
            analyticsTracker.logError("save draft", e)
        }
    }

    /**
     * This type check runs outside writeDraft's try, so an unknown draft class throws to the
     * caller. A ShortLetDraft with isWholeProperty true is always stored under the whole-property
     * name.
     */
    fun saveDraft(draft: AdvertDraft, postUpdate: Boolean) {
        val draftType = when (draft) {
            is ShortLetDraft -> {
                when {
                    draft.isWholeProperty -> WholePropertyDraftType()
                    else -> RoomDraftType(draft.enabled)
                }
            }
            is RoomWantedDraft -> RoomWantedDraftType()
            else -> throw NoWhenBranchMatchedException()
        }
        val draftName = getDraftName(draftType)

        writeDraft(draft = draft, draftName = draftName, postUpdate = postUpdate)
    }
}
