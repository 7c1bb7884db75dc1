package com.ralletix.model.business

import android.app.Activity
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ResolvableApiException

/** Saves and reads sign-in credentials for the login screens. */
class SmartLockManager {

    /**
     * Offers the saved accounts in the one-tap sheet; its result comes back to [activity] under
     * request code 1. [failureCallback] runs when there is nothing to offer or the sheet can't open.
     */
    fun searchSmartLockUser(activity: Activity, failureCallback: () -> Unit) {
        val request = BeginSignInRequest.builder()
            .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder().setSupported(true).build())
            .build()
        runCatching {
            Identity.getSignInClient(activity).beginSignIn(request)
                .addOnSuccessListener(activity) { result ->
                    runCatching {
                        activity.startIntentSenderForResult(result.pendingIntent.intentSender, 1, null, 0, 0, 0)
                    }.onFailure { failureCallback() }
                }
                .addOnFailureListener(activity) { failureCallback() }
        }.onFailure { failureCallback() }
    }

    /**
     * Asks for the saved credentials (their picker answers under [requestCode]) or, when none are
     * saved, for an email hint (under [hintRequestCode]); [onFailure] runs when no picker opens
     * (a credential the service hands back without a picker is not used here).
     */
    fun requestCredentials(activity: Activity, requestCode: Int, hintRequestCode: Int, onFailure: () -> Unit) {
        runCatching {
            val client = Credentials.getClient(activity)
            client.request(CredentialRequest.Builder().setPasswordLoginSupported(true).build())
                .addOnSuccessListener(activity) { onFailure() }
                .addOnFailureListener(activity) { error ->
                    val opened = runCatching {
                        if (error is ResolvableApiException) {
                            error.startResolutionForResult(activity, requestCode)
                        } else {
                            val hints = HintRequest.Builder().setEmailAddressIdentifierSupported(true).build()
                            activity.startIntentSenderForResult(
                                client.getHintPickerIntent(hints).intentSender, hintRequestCode, null, 0, 0, 0
                            )
                        }
                    }.isSuccess
                    if (!opened) onFailure()
                }
        }.onFailure { onFailure() }
    }

    /**
     * Sign-up: offers the device's email addresses as hints, the picker showing [prompt] (a
     * CredentialPickerConfig.Prompt, 3 = SIGN_UP); the picked hint comes back to [activity] under
     * [requestCode]. [listener] is told when no picker opens.
     */
    fun requestSmartLock(activity: Activity, requestCode: Int, prompt: Int, listener: BaseOnFailureListener) {
        val hints = HintRequest.Builder().setEmailAddressIdentifierSupported(true)
            .setHintPickerConfig(CredentialPickerConfig.Builder().setPrompt(prompt).build()).build()
        runCatching {
            activity.startIntentSenderForResult(
                Credentials.getClient(activity).getHintPickerIntent(hints).intentSender, requestCode, null, 0, 0, 0
            )
        }.onFailure { listener.onFailure(Activity.RESULT_CANCELED) }
    }

    /** Told when no saved credential or hint could be offered. */
    abstract class BaseOnFailureListener {
        abstract fun onFailure(activityResult: Int)
    }
}
