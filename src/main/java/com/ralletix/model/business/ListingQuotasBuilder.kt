package com.ralletix.model.business

import android.app.Application

/** Builds the listing quota rows shown above the user's adverts. */
class ListingQuotasBuilder(val application: Application)
