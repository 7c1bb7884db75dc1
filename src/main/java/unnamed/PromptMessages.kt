package unnamed

import androidx.lifecycle.MutableLiveData

/** An error the prompt shows: its code and message. */
data class PromptError(val errorCode: Int, val errorMessage: CharSequence?)

/** The prompt's error and help messages, observed by its dialog. */
class PromptMessages {
    val error = MutableLiveData<PromptError>()
    val help = MutableLiveData<CharSequence>()

    fun setError(value: PromptError) = error.postValue(value)

    fun setHelp(value: CharSequence) = help.postValue(value)
}

/** Holds the prompt's messages, made on first use. */
class PromptMessageModel {
    var messages: PromptMessages? = null
}

/** What posts messages into the prompt (DelayedAction kinds 11 and 12). */
class PromptMessageHost {
    val model = PromptMessageModel()
}
