/*
 * No-argument InAppProduct subclass with every constructor argument fixed, using UpgradeType.BOLD.
 */
package com.ralletix.model.business

class ExtraListing1month : InAppProduct("1extralisting1mth", 32, UpgradeType.BOLD, null)
