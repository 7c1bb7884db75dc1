package unnamed

/** A form step of the post-advert flow. */
class AdvertFormStepFragment : PostAdvertStepFragment()
