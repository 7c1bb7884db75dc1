package unnamed

import com.ralletix.model.business.fads.AdvertDraft

/** The featured-ads draft holds no location of its own, so it reads as one with no postcode. */
val AdvertDraft.location: PostcodeResult
    get() = PostcodeResult("", "")
