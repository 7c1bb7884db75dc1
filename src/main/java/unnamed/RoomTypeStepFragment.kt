package unnamed

/** The room type step of the post-advert flow. */
class RoomTypeStepFragment : PostAdvertStepFragment()
