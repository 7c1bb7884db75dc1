package unnamed

/** Member injection of a toolbar screen: it declares no injected fields, so nothing is set. */
fun AppModule.inject(activity: BaseToolbarActivity) {
}
