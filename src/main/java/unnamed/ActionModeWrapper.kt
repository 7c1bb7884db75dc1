package unnamed

import android.content.Context
import androidx.appcompat.view.SupportActionModeWrapper

/** A platform action mode wrapping an AppCompat one; compatMode is the wrapped mode. */
class ActionModeWrapper(context: Context, val compatMode: androidx.appcompat.view.ActionMode) :
    SupportActionModeWrapper(context, compatMode)
