package com.ralletix.model.business

/** A row of the property details form. */
abstract class PropertyItem(val id: Any?)
