package com.ralletix.model.business

import android.app.Application

/** Picks the colours of an advert or profile screen from its photos. */
class PaletteHelper(val application: Application)
