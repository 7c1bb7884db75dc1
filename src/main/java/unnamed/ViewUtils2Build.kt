package unnamed

/** Builds the request [config]'s channel sends for [value]. */
fun ViewUtils2.build(config: ChannelConfig, value: String): Coroutines2 =
    Coroutines2(config.getTag(), config.getGroupName(), value)
