/*
 * A Serializable bundle of title, items and category for an options bottom sheet; multipleChoice
 * defaults to false.
 */
package com.ralletix.model.business.options

import com.ralletix.model.business.OptionCategory
import com.ralletix.model.business.OptionItem
import java.io.Serializable

data class OptionsBottomSheetRequest(
    val title: String,
    val items: List<OptionItem>,
    val category: OptionCategory,
    val multipleChoice: Boolean = false
) : Serializable
