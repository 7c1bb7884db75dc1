package unnamed

/** The expiry date field builder the onboarding top-up builder is given third. */
val AdvertFormMapper.expiryDateMapper: Any get() = thirdDependency
