/*
 * Click listener for a notes bottom sheet, where kind picks the action. Kind 0 shows loading and
 * passes the notes field text, keyed by the args' threadId, to the view model's onNotesSave. Any
 * other kind dismisses the sheet.
 */
package unnamed

import android.text.Editable
import android.view.View

class ClickHandler5 constructor(val owner: NotesBottomSheet, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.kind) {
            0 -> {
                val fragment: NotesBottomSheet = this.owner
                fragment.setLoading(true)
                val factory: InflaterFactory = fragment.detailsViewModel.value as InflaterFactory
                val currentPosition: HashMapTopKey = fragment.args
                val binding = fragment.binding
                val getText: Editable? = (binding!! as NotesBottomSheetBinding).notesField.getText()
                var toString: String? = getText?.toString()
                // A null Editable becomes an empty string, so an empty note is still saved rather
                // than skipped.
                if (toString == null) {
                    toString = ""
                }
                factory.onNotesSave(currentPosition.threadId, toString)
            }
            else -> {
                this.owner.dismiss()
            }
        }
    }
}
