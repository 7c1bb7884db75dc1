package com.ralletix.model.business

/** The option sheets of the About-seekers screen: which field a chosen option fills. */
sealed class SeekerOptions : OptionCategory() {
    object Smoking : SeekerOptions()
    object Gender : SeekerOptions()
    object Occupation : SeekerOptions()
    object SeekersType : SeekerOptions()
    object Pets : SeekerOptions()
}
