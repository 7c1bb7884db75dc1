package unnamed

/** Messaging calls: JSON codec, network repository, message service and HTTP client. */
class MessagingCoordinator(
    val jsonCodec: JsonCodec,
    val networkRepository: AppPreferences,
    val messageService: MessageService,
    val httpClient: HttpClient,
) : ConversationMessageApi(httpClient, messageService, CallAdapterFactory(21, false))
