/*
 * Launcher bound to one key in a ResultRegistry. Launching looks up the request code registered
 * for that key and hands the code, contract and input to the registry's onLaunch; unregistering
 * passes the key to the registry. kind selects a branch in each method, and the branches perform
 * the same steps. The key must have a request code when launch2 is called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class LauncherAction extends ActivityLauncher {
    public final int kind;
    public final ResultRegistry registry;
    public final String key;
    public final ItemId3 contract;

    public LauncherAction(ResultRegistry registry, String key, ItemId3 contract, int kind) {
        super();
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override // unnamed.ActivityLauncher
    public final void launch2(Object input) {
        // The key is added to launchedKeys before onLaunch runs and removed again if onLaunch
        // throws, so a failed launch leaves no entry behind. The exception is then rethrown
        // unchanged.
        switch (this.kind) {
            case 0:
                ResultRegistry resultRegistry = this.registry;
                LinkedHashMap requestCodes = resultRegistry.requestCodes;
                String key = this.key;
                Object requestCode = requestCodes.get(key);
                ItemId3 contract = this.contract;
                // A key with no entry in requestCodes fails with an IllegalStateException that
                // names the contract and input.
                if (requestCode != null) {
                    // The stored code is read through Number, so a non-numeric value throws
                    // ClassCastException.
                    int intValue = ((Number) requestCode).intValue();
                    ArrayList launchedKeys = resultRegistry.launchedKeys;
                    launchedKeys.add(key);
                    try {
                        resultRegistry.onLaunch(intValue, contract, input);
                        return;
                    } catch (Exception e) {
                        launchedKeys.remove(key);
                        throw e;
                    }
                }
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            // Any kind other than 0 runs this copy of the same lookup, record and rollback steps.
            default:
                ResultRegistry otherRegistry = this.registry;
                LinkedHashMap otherRequestCodes = otherRegistry.requestCodes;
                String otherKey = this.key;
                Object otherRequestCode = otherRequestCodes.get(otherKey);
                ItemId3 otherContract = this.contract;
                if (otherRequestCode != null) {
                    int otherIntValue = ((Number) otherRequestCode).intValue();
                    ArrayList otherLaunchedKeys = otherRegistry.launchedKeys;
                    otherLaunchedKeys.add(otherKey);
                    try {
                        otherRegistry.onLaunch(otherIntValue, otherContract, input);
                        return;
                    } catch (Exception e) {
                        otherLaunchedKeys.remove(otherKey);
                        throw e;
                    }
                }
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + otherContract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
    }

    @Override // unnamed.ActivityLauncher
    public final void unregister() {
        switch (this.kind) {
            case 0:
                this.registry.unregister(this.key);
                return;
            default:
                this.registry.unregister(this.key);
                return;
        }
    }
}
