package com.ralletix.model.business

/** A row of the advert photos list. */
abstract class PhotoListItem(val id: Any?)
