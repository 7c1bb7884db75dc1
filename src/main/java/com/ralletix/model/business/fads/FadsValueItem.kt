/*
 * Contract for types that expose a ValueItem, parallel to FadsSwitchItem.
 */
package com.ralletix.model.business.fads

import unnamed.ValueItem

interface FadsValueItem {

    val valueItem: ValueItem
}
