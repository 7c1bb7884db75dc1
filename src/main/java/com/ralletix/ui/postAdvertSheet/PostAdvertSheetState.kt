package com.ralletix.ui.postAdvertSheet

/** The post-advert sheet's state as its clients share it. */
sealed class PostAdvertSheetState {
    /** What one client of the post-advert sheet tells the others. */
    interface Action
}
