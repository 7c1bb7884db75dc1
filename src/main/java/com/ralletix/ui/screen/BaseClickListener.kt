package com.ralletix.ui.screen

import android.view.View

/** A click listener whose subclasses handle the click in [doClick]. */
abstract class BaseClickListener : View.OnClickListener {

    abstract fun doClick(v: View?)

    override fun onClick(v: View?) = doClick(v)
}
