package unnamed

/** Holds the view a queued surface request is for (the camera preview). */
class ActionHitBuilder2(val owner: Any)
