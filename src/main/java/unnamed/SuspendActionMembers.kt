package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle

// Members SuspendAction's kinds call on the view models they are given.

/** A message can be sent when none is on its way and the field holds text. */
val ConversationDraft.canSend: Boolean
    get() = !isSending && !messageInput.text.isNullOrBlank()

fun ConversationViewModel.send() = launchInScope { sendMessage(false) }

val ScreenViewModel2.editDraft: Any
    get() = draft

fun ScreenViewModel2.publishDraft() = setState(draft)

fun ScreenViewModel2.updateState(update: Any?) = setState(update)

/** Keeps the draft in the screen's saved state, so a recreated screen restores it. */
fun ScreenViewModel2.storeDraft() = (sessionManager as SavedStateHandle).set("savedDraft", draft)

var TextFieldState.email: String?
    get() = text
    set(value) {
        text = value
    }

val AdvertHandler.resources: Any
    get() = builder

fun CurrencyUtils.Companion.format(currency: String, amount: Double): String = formatCurrency(currency, amount, 2, 2)

/** The label the screen was opened for. */
val SingleLabelArgs.labelId: String?
    get() = label?.id

fun StringProvider.format(id: Int, vararg args: Any?): String = getString(id, *args)
