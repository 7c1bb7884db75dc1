package unnamed

import kotlinx.coroutines.CoroutineScope

/** Holds the alert settings screen's state; its work runs in [scope]. */
class AlertManager(
    val scope: CoroutineScope,
    val savedStateHandle: StateHandle,
    val sessionManager: SessionManager,
    val builder: AlertBuilder,
    val accountDao: AccountDao,
)
