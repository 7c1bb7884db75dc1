package com.ralletix.ui.screen.legacy

/** Placing an advert is the post-advert flow's activity. */
typealias PlaceAdActivity = com.ralletix.ui.screen.PostAdvertActivity
