/*
 * Holds option items and a flag for multiple choice, defaulting to an empty list and single
 * choice.
 */
package com.ralletix.model.business

import java.io.Serializable

class OptionsDraft(val options: List<OptionItem> = ArrayList(), var multipleChoice: Boolean = false) : Serializable
