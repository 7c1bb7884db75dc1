/*
 * Gives unnamed.EcommerceHelper a name in this package.
 */
package com.ralletix.model.business

typealias EcommerceHelper = unnamed.EcommerceHelper
