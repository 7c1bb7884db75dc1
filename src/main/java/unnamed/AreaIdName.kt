package unnamed

import com.ralletix.model.business.Area

/** A wanted advert's areas carry only their name, which also identifies them. */
fun Area.id(): String = areaName

fun Area.name(): String = areaName
