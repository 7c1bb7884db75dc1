package unnamed

/** An FAQ opened from a screen, with the analytics name it is tracked under. */
class FaqTrackingEvent(val name: String, val kind: Int)
