/*
 * Names the activity result launcher that takes an Intent ResultLauncher.
 */
package unnamed

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

typealias ResultLauncher = ActivityResultLauncher<Intent>
