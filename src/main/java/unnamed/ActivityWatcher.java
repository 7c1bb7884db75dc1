/*
 * Watches one activity's lifecycle and, once that activity has been destroyed without ever being
 * seen as started, posts one PendingAction for it to the front of ActivityRegistry's handler
 * queue. onActivityStarted and onActivityDestroyed react only to the exact instance given to the
 * constructor, compared by reference. onActivityPaused reads the shared ActivityRegistry maps.
 * After construction this class only ever sets its three flags to true, so once reported is set no
 * further action is posted.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityWatcher
        implements Application.ActivityLifecycleCallbacks
{
    public final int activityHash;
    public Activity activity;
    public Object cachedToken;
    public boolean destroyed;
    public boolean reported;
    public boolean started;

    public ActivityWatcher(final Activity androidActivity)
    {
        this.started = false;
        this.destroyed = false;
        this.reported = false;
        this.activity = androidActivity;
        // Captured up front because the activity field is cleared on destroy; onActivityPaused
        // compares the paused activity's hashCode against this value.
        this.activityHash = androidActivity.hashCode();
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle)
    {
    }
    @Override
    public final void onActivityStarted(final Activity activity)
    {
        if (this.activity == activity)
            this.started = true;
    }
    @Override
    public final void onActivityResumed(final Activity activity)
    {
    }

    @Override
    public final void onActivityPaused(final Activity activity)
    {
        if (this.destroyed && !this.reported && !this.started)
        {
            Object token = null;
            try
            {
                token = this.cachedToken;

                Object t = ActivityRegistry.tokenMap.get(activity);
                // The registry's token must be the very object held in cachedToken, and the hash
                // must match; otherwise nothing is posted and reported stays false.
                if (t == token && activity.hashCode() == this.activityHash)
                {
                    final Object registration = ActivityRegistry.registrations.get(activity);
                    ActivityRegistry.handler.postAtFrontOfQueue(new PendingAction(registration, 2, t));
                    token = null;
                    this.reported = true;
                    this.cachedToken = token;
                }

            }
            catch (final Throwable ignored)
            {
                // Any failure while looking up or posting leaves the watcher unreported.
            }
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity)
    {
    }
    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle)
    {
    }

    @Override
    public final void onActivityDestroyed(final Activity activity)
    {
        if (this.activity == activity)
        {
            this.activity = null;
            this.destroyed = true;
        }
    }
}
