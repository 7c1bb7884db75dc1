/*
 * Reports an upgrades load failure with its Throwable as an UpgradesResponse.
 */
package com.ralletix.model.business

class FailureLoadingUpgrades(val throwable: Throwable) : UpgradesResponse()
