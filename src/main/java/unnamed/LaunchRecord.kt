package unnamed

/** A fragment's launch waiting for its activity result: the fragment's tag and its request code. */
class LaunchRecord(@JvmField val who: String, @JvmField val requestCode: Int)
