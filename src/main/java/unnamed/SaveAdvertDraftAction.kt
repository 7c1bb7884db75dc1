/*
 * Runs one of four draft-advert operations against a ScreenViewModel2, chosen by an integer code.
 * Code 0 builds a draft from an existing advert, 1 loads the draft for the current step, 2 does
 * the same load after checking the step exists, and anything else closes. Each path reaches its
 * collaborators by casting the view model's fields, so a view model holding other types fails with
 * ClassCastException. Results are sentinel objects such as DraftResultSuccess or
 * DraftResultFailure.
 */
package unnamed

import com.ralletix.integration.webservice.exception.AdvertNotFoundException
import com.ralletix.integration.webservice.exception.NotLoggedInException
import com.ralletix.model.business.fads.AdvertDraft

class SaveAdvertDraftAction(private val workState: ScreenViewModel2, private val action: Int) {

    suspend operator fun invoke(): Any = when (action) {
        0 -> saveAdvert()
        1 -> {
            loadDraftStep()
            DraftResultSuccess
        }
        2 -> updateAfterCheck()
        else -> {
            workState.updateFooter(DraftClosing)
            DraftResultClosed
        }
    }

    /**
     * Returns DraftResultFailure when fetching, parsing or writing throws; only
     * AdvertNotFoundException is reported to analytics.
     */
    private fun saveAdvert(): Any {

        val draftAdvertBd = workState.repository as UserInterestsSyncWorker
        val draftAdvertState = workState.store as AdvertDraftState

        // Work is launched and the footer is set to loading before the old draft file is deleted.
        // A failure below therefore leaves no saved draft behind.
        draftAdvertBd.launchWork(RepositoryJob(draftAdvertBd, null, 11))
        workState.updateFooter(DraftLoading)

        // delete previous draft
        val draftRepository = workState.accountDao as DraftRepository2
        draftRepository.context.deleteFile(DraftRepository2.draftFileName())
        val analyticsTracker = workState.analyticsTracker
        val advertDraft: AdvertDraft? = try {

            // retrieve advert reference & current user
            val uid = draftAdvertState.advertInfo!!.getSummary()
            val screenStateMachineBd = workState.sessionManager as SessionManager2
            // A missing session throws NotLoggedInException before any advert is parsed.
            val user = (screenStateMachineBd.session ?: throw NotLoggedInException(0)).toProfile()
            val isEdit = draftAdvertState.isEdit

            // retrieve & parse advert details
            val draft = if (isEdit) {
                // Edit mode parses through credentialsDao and a new advert through helper; both
                // are cast to AdvertDetails but call different parsers.
                val repository = workState.credentialsDao as AdvertDetails
                repository.parseAdvertDetails(uid)
            } else {
                val helper = workState.helper as AdvertDetails
                helper.parseSeekerAdvert(uid)
            }

            // notify analytics
            analyticsTracker.setActive(isEdit)

            // update draft
            draft.advertiserName = user.name
            draft.advertiserEmail = user.email
            draftRepository.writeDraftFile(draft, DraftRepository2.draftFileName(), false)
            draft
        } catch (e: AdvertNotFoundException) {
            analyticsTracker.setNotFound(e.code, draftAdvertState.isEdit)
            null
        } catch (anyException: Exception) {
            null
        }

        if (advertDraft == null) {
            return DraftResultFailure
        }
        // This runs outside the try, so an empty names list makes first() throw out of invoke
        // instead of returning a failure result.
        val name = ((workState.title as FormState2).names as List<*>).first() as String
        draftAdvertState.photoCount = name
        draftAdvertState.updatePhotoCount(advertDraft)
        return DraftResultSuccess
    }

    /**
     * Reads the saved draft file when isSavedDraft is set, otherwise a draft chosen by the advert
     * type, then stores the formatted result for the current screen.
     */
    private fun loadDraftStep() {
        val draftAdvertState = workState.store as AdvertDraftState
        val draft = if (draftAdvertState.isSavedDraft) {
            val repository = workState.accountDao as DraftRepository2
            repository.readDraft(DraftRepository2.draftFileName())
        } else {
            val repository = workState.accountDao as DraftRepository2
            repository.getDraftName(draftAdvertState.type)
        }.also { draftAdvertState.updatePhotoCount(it) }
        val screen = draftAdvertState.getScreen()
        val state = workState.title as FormState2
        draftAdvertState.photoCount = state.format(screen, draft)
    }

    private fun updateAfterCheck(): Any {
        val state = workState.title as FormState2
        val draftAdvertState = workState.store as AdvertDraftState
        // If no form step matches the current screen, nothing is read and DraftResultMissingStep
        // is returned.
        if (state.findStep(draftAdvertState.getScreen()) == null) {
            return DraftResultMissingStep
        }
        val screen = if (draftAdvertState.isSavedDraft) {
            val repository = workState.accountDao as DraftRepository2
            repository.readDraft(DraftRepository2.draftFileName())
        } else {
            val repository = workState.accountDao as DraftRepository2
            repository.getDraftName(draftAdvertState.type)
        }.also { draftAdvertState.updatePhotoCount(it) }
        val screen2 = draftAdvertState.getScreen()
        // Unlike loadDraftStep, which uses format, this path stores the result of build.
        draftAdvertState.photoCount = state.build(screen2, screen)
        return DraftResultSuccess
    }
}
