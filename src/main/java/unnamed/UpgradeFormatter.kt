/*
 * Looks up the home screen's upgrade-added and upgrade-failed texts through the view model's
 * getString.
 */
package unnamed

import com.ralletix.model.business.UpgradeType
import com.ralletix.spareroomuk.R

/** The home screen's messages about an upgrade being added. */
class UpgradeFormatter(private val builder: AdvertViewModelBase) {
    fun addedMessage(type: UpgradeType): String = builder.getString(R.string.upgrade_added)

    fun failedMessage(type: UpgradeType): String = builder.getString(R.string.failed_to_add_upgrade)
}

/**
 * Each read builds a new formatter bound to this view model.
 */
val HomeViewModel3.upgradeFormatter: UpgradeFormatter get() = UpgradeFormatter(this)
