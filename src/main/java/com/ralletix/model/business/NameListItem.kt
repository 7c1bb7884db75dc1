package com.ralletix.model.business

/** A row of the name list. */
abstract class NameListItem(val id: Any?)
