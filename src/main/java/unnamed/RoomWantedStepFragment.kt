package unnamed

/** A step of the room-wanted advert flow. */
class RoomWantedStepFragment : PostAdvertStepFragment()
