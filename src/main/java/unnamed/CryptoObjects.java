/*
 * Converts between an identity credential and the platform biometric prompt crypto object,
 * wrapping a credential for a prompt and reading it back out of one.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.security.identity.IdentityCredential;

import androidx.annotation.NonNull;

public abstract class CryptoObjects {
    @NonNull
    public static BiometricPrompt.CryptoObject toCryptoObject(@NonNull IdentityCredential identityCredential) {
        return new BiometricPrompt.CryptoObject(identityCredential);
    }

    public static IdentityCredential fromCryptoObject(@NonNull BiometricPrompt.CryptoObject cryptoObject) {
        return cryptoObject.getIdentityCredential();
    }
}
