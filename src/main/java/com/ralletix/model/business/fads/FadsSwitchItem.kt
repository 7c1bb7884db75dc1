/*
 * Contract for list rows that carry a SwitchItem, as EnableAdvertSwitchItem does.
 */
package com.ralletix.model.business.fads

import unnamed.SwitchItem

interface FadsSwitchItem {

    val switchItem: SwitchItem
}
