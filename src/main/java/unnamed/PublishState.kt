package unnamed

/** Rebuilds the about-seekers list, naming the section to bring into view (null: none). */
fun AboutSeekersViewModel.publishState(section: SeekerFormSection?) {
    buildItems(section?.let { ItemId(it.toString()) })
}
