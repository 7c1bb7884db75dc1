package unnamed

/** The summary step of the post-advert flow. */
class PostAdvertSummaryFragment : PostAdvertStepFragment()
