/*
 * Carries post-advert draft updates on a LiveEvent of untyped values.
 */
package com.ralletix.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import unnamed.DraftUpdateAction
import unnamed.LiveEvent
import unnamed.PostAdvertDraft

class PostAdvertOptionsSharedViewModel(app: Application) : AndroidViewModel(app) {

	val events = LiveEvent<Any?>()

	/**
	 * The draft is wrapped in a DraftUpdateAction and posted, so observers receive the action, not
	 * the bare draft.
	 */
	fun publishDraft(newDraft: PostAdvertDraft) {
		val draftUpdate = DraftUpdateAction(newDraft)
		events.post(draftUpdate)
	}
}
