/*
 * Exposes a ColorPickerHandler built on this view model's viewModelScope and reads its current
 * state. getSelectedColor picks the chosen colour from a loaded colour list, and currentLabelId
 * picks the id from a successful create or update. Any other state gives the fallback colour or
 * null.
 */
package com.ralletix.viewmodel

import android.app.Application

import com.ralletix.model.business.ColorItem
import com.ralletix.model.business.ErrorTranslator
import com.ralletix.model.business.SingleLabelResponse

import unnamed.ColorPickerBuilder
import unnamed.ColorPickerHandler
import unnamed.SessionManager
import unnamed.UserDao
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.AndroidViewModel

class SingleLabelViewModel(

    app: Application,
    userDao: UserDao,
    errorTranslator: ErrorTranslator,
    sessionManager: SessionManager,
    colorPickerBuilder: ColorPickerBuilder

) : AndroidViewModel(app) {

    val colorPickerHandler = ColorPickerHandler(userDao, errorTranslator, sessionManager, colorPickerBuilder, this.viewModelScope)

    /**
     * Returns the same object as colorPickerHandler.
     */
    val delegate get() = colorPickerHandler
    /** Creates and updates the user's labels. */
    val labelStore = unnamed.DraftViewModel(userDao, unnamed.ErrorTranslator(app, 0), sessionManager, colorPickerBuilder, viewModelScope)

    fun getSelectedColor(): String {

        // If the state is not Load.Success, or no Color item has selected set, the result is
        // "#999999". Otherwise it is the color of the first selected Color item.
        return (colorPickerHandler.currentValue() as? SingleLabelResponse.Load.Success)

            ?.items?.filterIsInstance<ColorItem.Color>()?.firstOrNull { it.selected }?.color ?: "#999999"
    }

    /** The id of the label created or updated last, or null before either succeeded. */
    fun currentLabelId(): String? = when (val state = colorPickerHandler.currentValue()) {
        is SingleLabelResponse.CreateNew.Success -> state.label.id
        is SingleLabelResponse.Update.Success -> state.label.id
        else -> null
    }
}
