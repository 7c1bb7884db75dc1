/*
 * No-argument InAppProduct subclass whose id "1extralisting6mths" and other arguments are fixed.
 */
package com.ralletix.model.business

class ExtraListing6months : InAppProduct("1extralisting6mths", 183, UpgradeType.BOLD, null)
