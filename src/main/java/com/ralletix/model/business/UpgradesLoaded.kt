/*
 * Upgrades result with list items and a scrollToTop flag.
 */
package com.ralletix.model.business

import unnamed.UpgradeListItem

class UpgradesLoaded(val items: List<UpgradeListItem>, val scrollToTop: Boolean) : UpgradesResponse()
