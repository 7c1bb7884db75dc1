/*
 * Static helpers that fetch the platform BiometricManager from a Context and ask it whether
 * biometric authentication is possible, returning its status code unchanged.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

import androidx.annotation.NonNull;

public abstract class BiometricHelper
{
    public static BiometricManager getBiometricManager(@NonNull Context context)
    {
        return context.getSystemService(BiometricManager.class);
    }

    public static int canAuthenticate(@NonNull BiometricManager androidBiometricManager)
    {
        return androidBiometricManager.canAuthenticate();
    }
}
