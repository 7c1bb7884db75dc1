/*
 * A frame layout that holds a Compose view, created with the same context and attributes, so that
 * Compose content can be placed in a view-based layout.
 */
package com.ralletix.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView

class ToolbarBridge @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /*            PROPERTIES            */
    val composeView = ComposeView(context, attrs, 0)

    /*            LIFECYCLE            */
    init {
        // Adding the child at construction means the Compose view is attached before any caller
        // can reach it.
        addView(composeView)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
