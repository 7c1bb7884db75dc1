package unnamed

/**
 * A step of the post-advert flow; it keeps its own status bar colour under PostAdvertActivity.
 */
abstract class PostAdvertStepFragment : BaseFragment2()
