/*
 * InAppProduct subclass with fixed id "1extralisting1year", UpgradeType.BOLD and a null final
 * argument.
 */
package com.ralletix.model.business

class ExtraListing1year : InAppProduct("1extralisting1year", 365, UpgradeType.BOLD, null)
