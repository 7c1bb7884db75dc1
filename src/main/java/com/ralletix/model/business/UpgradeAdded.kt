/*
 * Stateless singleton result that reports an upgrade was added.
 */
package com.ralletix.model.business

object UpgradeAdded : UpgradesResponse()
