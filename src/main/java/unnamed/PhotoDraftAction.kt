/*
 * Suspend lambda that edits the owner's draft photo list. In mode 0 it moves a photo, and in mode
 * 1 it sets a caption. Each path records the action, changes the draft, persists it, shows a
 * message through emitError when the draft is not new, and then calls updateDraft.
 */
package unnamed

import com.ralletix.spareroomuk.R
import kotlin.jvm.functions.Function1
import kotlin.coroutines.Continuation

class PhotoDraftAction(
  val owner: FormViewModel,
  val text: String?,
  val photoId: String?,
  completion: Continuation<Any?>,
  val mode: Int
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any? {
    when (mode) {
      0 -> {
        val completion = value as Continuation<Any?>
        // Each call builds a new instance bound to the given continuation and runs its body at
        // once with Unit.
        return PhotoDraftAction(owner, text, photoId, completion, 0).q(Unit)
      }
      else -> {
        val completion = value as Continuation<Any?>
        return PhotoDraftAction(owner, text, photoId, completion, 1).q(Unit)
      }
    }
  }

  override fun q(result: Any?): Any? {
    return when (mode) {
      0 -> {
        // Moves the photo with id `text` to the position of the photo with id `photoId`
        Results.throwOnFailure(result)
        owner.onAction(PhotoAction.REORDER)
        val from = owner.draft.photos.indexOfFirst { it.id == text }
        val to = owner.draft.photos.indexOfFirst { it.id == photoId }

        // Equal indices, or either id missing (-1), leave the list and draft untouched.
        if (from == to || from < 0 || to < 0) {
          Unit
        } else {
          val photo = owner.draft.photos[from]
          // The target index applies to the list after removal. For example, with [A,B,C], text=A
          // and photoId=C, from is 0 and to is 2, removing A leaves [B,C], and inserting at 2
          // gives [B,C,A].
          owner.draft.photos.removeAt(from)
          owner.draft.photos.add(to, photo)
          owner.draft.onPhotosChanged()
          owner.persistDraft()
          if (!owner.isDraftNew()) {
            owner.emitError(owner.dao.formatString(R.string.photos_reordered))
          }
          FormViewModel.updateDraft(owner, false, null, PhotoSectionId(photo.id), 0, false, 27)
          Unit
        }
      }
      else -> {
        // Sets the caption `text` on the photo with id `photoId`
        Results.throwOnFailure(result)
        owner.onAction(PhotoAction.EDIT_CAPTION)
        val photo = owner.draft.photos.firstOrNull { it.id == photoId }

        if (photo == null) {
          Unit
        } else {
          // Null and whitespace-only captions both become empty. The trimmed caption is stored and
          // persisted even when unchanged, but messages and updateDraft only run on a real change.
          val oldCaption = (photo.caption ?: "").trim()
          val newCaption = (text ?: "").trim()
          photo.caption = newCaption
          owner.persistDraft()
          if (newCaption == oldCaption) {
            Unit
          } else {
            if (!owner.isDraftNew()) {
              val strings = owner.dao
              // Going from empty to non-empty reports added, from non-empty to empty reports
              // deleted, and any other change reports updated.
              if (oldCaption.length == 0 && newCaption.length > 0) {
                owner.emitError(strings.getString(R.string.caption_added))
              } else if (oldCaption.length > 0 && newCaption.length == 0) {
                owner.emitError(strings.getString(R.string.caption_deleted))
              } else {
                owner.emitError(strings.getString(R.string.caption_updated))
              }
            }
            FormViewModel.updateDraft(owner, false, null, null, 0, false, 31)
            Unit
          }
        }
      }
    }
  }
}
