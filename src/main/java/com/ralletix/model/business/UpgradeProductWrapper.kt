/*
 * Pairs an upgrade product with an Int position.
 */
package com.ralletix.model.business

class UpgradeProductWrapper(val product: UpgradeProduct, val position: Int)
