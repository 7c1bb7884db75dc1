package unnamed

import androidx.core.view.OnApplyWindowInsetsListener

/** Pads a view by the system bars on every side. */
class SystemInsetListener : OnApplyWindowInsetsListener by ViewInsetsHandler(19)
