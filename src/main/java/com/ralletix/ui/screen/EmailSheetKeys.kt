package com.ralletix.ui.screen

/** Key and value of the action the email sheets hand back when closed. */
const val KEY_ACTION = "action"
const val ACTION_CANCEL = "cancel"
