package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Changes the account's first and last name from the name sheet. The entered values live in the
 * saved state (the session's name until edited); the request runs in the owner's [scope].
 */
class NameManager(
    private val scope: CoroutineScope,
    private val savedStateHandle: StateHandle,
    private val sessionManager: SessionManager,
    private val builder: NameBuilder,
    private val accountDao: AccountDao,
) {
    private val saved = LiveEvent<Boolean>()
    private val errors = LiveEvent<Throwable>()

    val firstName: String
        get() = savedStateHandle.get<String>(KEY_FIRST_NAME) ?: sessionManager.session?.user?.firstName.orEmpty()

    val lastName: String
        get() = savedStateHandle.get<String>(KEY_LAST_NAME) ?: sessionManager.session?.user?.lastName.orEmpty()

    fun firstNameChanged(value: String) {
        savedStateHandle[KEY_FIRST_NAME] = value
    }

    fun lastNameChanged(value: String) {
        savedStateHandle[KEY_LAST_NAME] = value
    }

    /**
     * Starts sending the entered name and gives the running request; null, with nothing sent, when
     * either part is blank.
     */
    val firstEventValue: Job?
        get() {
            val first = firstName.trim()
            val last = lastName.trim()
            if (first.isEmpty() || last.isEmpty()) return null
            return scope.launch {
                try {
                    val response = withContext(Dispatchers.IO) { accountDao.updateName(first, last) }
                    val errorId = response.errorId
                    if (errorId != null) throw IllegalStateException(errorId)
                    saved.setValue(true)
                } catch (e: Exception) {
                    errors.setValue(e)
                }
            }
        }

    fun observe(owner: LifecycleOwner, observer: Observer<Boolean>) = saved.observe(owner, observer)

    fun observeError(owner: LifecycleOwner, observer: Observer<Throwable>) = errors.observe(owner, observer)

    companion object {
        const val KEY_FIRST_NAME = "firstName"
        const val KEY_LAST_NAME = "lastName"
    }
}
