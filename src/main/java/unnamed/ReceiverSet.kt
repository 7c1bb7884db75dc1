package unnamed

/** The trackers whose activity counting and automatic screen hits kind 3 of MultiLifecycleCallbacks drives. */
class ReceiverSet(val trackers: HashSet<TrackerEntry> = HashSet())
