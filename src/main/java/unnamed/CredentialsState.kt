package unnamed

import com.google.android.gms.auth.api.credentials.Credential

/** Outcome of the saved-credentials (Smart Lock hint) picker during registration. */
sealed class CredentialsState

object CredentialsCancelled : CredentialsState()

class CredentialsSelected(val credential: Credential) : CredentialsState()
