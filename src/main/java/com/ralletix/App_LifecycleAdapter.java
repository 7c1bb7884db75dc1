package com.ralletix;

import unnamed.ev;
import unnamed.gv;
import unnamed.ov;
import unnamed.wv;

/**
 * Forwards ON_RESUME to App.onAppForegrounded at most once per session state, and ignores every
 * other event.
 */
public class App_LifecycleAdapter implements ev {

    public final App app;

    public App_LifecycleAdapter(App App) {
        this.app = App;
    }

    @Override
    public void a(ov owner, gv.a event, boolean onServiceMethod, wv sessionState) {
        // A null session state means the once-only guard below is skipped, so every ON_RESUME
        // reaches the app.
        boolean hasSessionState = sessionState != null;

        // Only the plain lifecycle pass acts here; the service-method pass returns with nothing
        // done.
        if (onServiceMethod) {
            return;
        }
        if (event == gv.a.ON_RESUME) {
            if (hasSessionState) {
                // Mark the callback as called and skip it if it already ran.
                Integer flag = sessionState.a.get("onAppForegrounded");
                flag = flag != null ? flag : 0;
                // Bit 1 of the stored flag records an earlier call; the flag is set before the
                // check, so any later ON_RESUME with the same state returns early.
                boolean executed = (flag & 1) != 0;
                sessionState.a.put("onAppForegrounded", flag | 1);
                if (executed) {
                    return;
                }
            }
            app.onAppForegrounded();
        }
    }
}
