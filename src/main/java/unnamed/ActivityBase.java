/*
 * Wraps one AndroidX activity result contract, picked once by an int kind in the constructor. It
 * then forwards intent creation, synchronous results and result parsing to that contract
 * unchanged. Subclasses pick the kind through the protected constructors.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity result contract chosen by kind: 0 picks content, 1 takes a picture, 2 asks for
 * several permissions, 3 picks a photo, 5 asks for one permission; any other kind starts an
 * activity for its result.
 */
public abstract class ActivityBase extends ActivityResultContract<Object, Object> {

    /**
     * Set once in the constructor; every override delegates here, so inputs and outputs are
     * whatever the chosen contract uses.
     */
    private final ActivityResultContract<Object, Object> contract;

    protected ActivityBase() {
        // With -1 the switch takes its default branch, so a subclass using this constructor gets
        // StartActivityForResult.
        this(-1);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected ActivityBase(int kind) {
        ActivityResultContract c;
        // Kind 4 and any unlisted value, such as -1 or 7, fall to the default branch.
        switch (kind) {
            case 0: c = new ActivityResultContracts.GetContent(); break;
            case 1: c = new ActivityResultContracts.TakePicture(); break;
            case 2: c = new ActivityResultContracts.RequestMultiplePermissions(); break;
            case 3: c = new ActivityResultContracts.PickVisualMedia(); break;
            case 5: c = new ActivityResultContracts.RequestPermission(); break;
            default: c = new ActivityResultContracts.StartActivityForResult(); break;
        }
        // The raw cast drops each contract's own input and output types, so all kinds share one
        // Object-to-Object signature.
        contract = (ActivityResultContract<Object, Object>) c;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    /**
     * A non-null result lets the launcher skip starting an activity, for example when the asked
     * permissions are already granted.
     */
    @Override
    public ActivityResultContract.SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
