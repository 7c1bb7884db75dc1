/*
 * Wraps an Intent so it can be passed wherever a SessionCallback is expected.
 */
package unnamed

import android.content.Intent

class LaunchIntentAction(val intent: Intent): SessionCallback
