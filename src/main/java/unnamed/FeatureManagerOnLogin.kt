package unnamed

/** Tells the session's observers that a sign-in has just happened. */
fun FeatureManager.onLogin() {
    sessionManager.loginMode.postValue(true)
}
