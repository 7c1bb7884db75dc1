/*
 * Serves as a callback whose behaviour depends on kind. Kind 0 returns whether an incoming string
 * equals the draft's sortKey. Any other kind treats the value as a session change and may save the
 * draft, always returning Unit.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import com.ralletix.model.business.Session

class DraftChangeListener(
    private val deps: DraftEditor,
    private val kind: Int
) : Function1<Any?, Any?>
{
    override fun invoke(value: Any?): Any? {
        val editor = deps
        when (kind) {
            0 -> {
                val incoming = value as String
                return incoming == editor.draft.sortKey
            }
            else -> {
                // The session value is cast but not read; the decisions below use the editor's own
                // sessionManager.
                val session = value as Session?

                runCatching {
                    val isNewDraft = editor.draft.mode is NewDraftMode
                    val sessionManager = editor.sessionManager
                    // A new draft with a logged-in user calls onLoggedIn and then launches save
                    // variant 1. An existing draft with a logged-in user launches variant 2. A
                    // logged-out user triggers nothing.
                    if (isNewDraft && sessionManager.isLoggedIn()) {
                        editor.onLoggedIn()
                        editor.launch(DraftSaveLambda(editor, null, 1))
                    } else if (sessionManager.isLoggedIn()) {
                        editor.launch(DraftSaveLambda(editor, null, 2))
                    }
                }

                return Unit
            }
        }
    }
}
