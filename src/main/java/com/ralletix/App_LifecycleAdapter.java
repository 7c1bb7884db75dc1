package com.ralletix;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards ON_RESUME to App.onStateChanged at most once per session state, and ignores every
 * other event.
 */
public class App_LifecycleAdapter implements GeneratedAdapter {

    public final App app;

    public App_LifecycleAdapter(App App) {
        this.app = App;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onServiceMethod, MethodCallsLogger sessionState) {
        // A null session state means the once-only guard below is skipped, so every ON_RESUME
        // reaches the app.
        boolean hasSessionState = sessionState != null;

        // Only the plain lifecycle pass acts here; the service-method pass returns with nothing
        // done.
        if (onServiceMethod) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (hasSessionState) {
                // Mark the callback as called and skip it if it already ran.
                // Bit 1 of the stored flag records an earlier call; the flag is set before the
                // check, so any later ON_RESUME with the same state returns early.
                boolean executed = !sessionState.approveCall("onAppForegrounded", 1);
                if (executed) {
                    return;
                }
            }
            app.onStateChanged(owner, event);
        }
    }
}
