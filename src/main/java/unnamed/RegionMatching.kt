package unnamed

import android.content.res.Resources

/** Flatmate matching runs on the default (UK) site only; elsewhere it is off. */
fun RegionUtils.isMatchingDisabled(): Boolean = !isDefaultRegion()

/** A compact screen: narrower than 600dp, as ResourceUtils.isUiModeCompact counts it. */
fun RegionUtils.isCompact(): Boolean = Resources.getSystem().configuration.screenWidthDp < 600
