/*
 * Sealed base for upgrades results, so a when over them can be checked for every case.
 */
package com.ralletix.model.business

sealed class UpgradesResponse
