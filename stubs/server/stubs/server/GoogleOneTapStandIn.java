package stubs.server;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import java.lang.reflect.Constructor;

/**
 * A stand-in for Google's one-tap sign-in sheet (Play services' Identity service, which does not
 * run here): it answers as the sheet does when the user picks a saved password, with the success
 * status and the picked credential in the extras that Identity's SignInClient reads back.
 */
public final class GoogleOneTapStandIn {
    private GoogleOneTapStandIn() {}

    /** The sheet's answer: the saved password [password] of the account [email] was picked. */
    public static Intent pick(String email, String password) throws ReflectiveOperationException {
        // The credential's constructor is the service's own; the library keeps it package-private.
        Constructor<SignInCredential> constructor = SignInCredential.class.getDeclaredConstructor(String.class,
            String.class, String.class, String.class, Uri.class, String.class, String.class, String.class,
            PublicKeyCredential.class);
        constructor.setAccessible(true);
        SignInCredential credential = constructor.newInstance(email, null, null, null, null, password, null, null, null);
        Intent answer = new Intent();
        SafeParcelableSerializer.serializeToIntentExtra(Status.RESULT_SUCCESS, answer, "status");
        SafeParcelableSerializer.serializeToIntentExtra(credential, answer, "sign_in_credential");
        return answer;
    }
}
