package unnamed

/** The CVC field builder the onboarding top-up builder is given fourth. */
val AdvertFormMapper.cvcMapper: Any get() = fourthDependency
