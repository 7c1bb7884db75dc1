/*
 * Sends conversation and message calls through ConversationRestService. Each method builds a
 * parameter map, either with the CallAdapterFactory's toQueryMap or toVersionedQueryMap or as a
 * plain map. It passes the service call to HttpClient.execute, then returns the result or checks
 * it. The secondary constructors feed the same three fields. The four-argument one fixes the
 * parameter builder as RequestFactory(21, false). Delete and undelete throw a bare Exception when
 * the server reports failure. Page reads throw NotLoggedInException for a logged-out response.
 */
package unnamed

open class ConversationMessageApi(
  private val httpClient: HttpClient,
  private val conversationRestService: ConversationRestService,
  private val queryParamsBuilder: CallAdapterFactory) {

  /**
   * Takes the same three dependencies with the service first, and delegates to the primary
   * constructor unchanged.
   */
  constructor(
      conversationRestService: ConversationRestService,
      httpClient: HttpClient,
      queryParamsBuilder: CallAdapterFactory
  ) : this(httpClient, conversationRestService, queryParamsBuilder)

  /** As the app's graph builds it: the service and HTTP client, with the standard query parameters. */
  constructor(
      jsonCodec: JsonCodec,
      networkRepository: AppPreferences,
      messageService: ConversationRestService,
      httpClient: HttpClient
  ) : this(httpClient, messageService, RequestFactory(21, false))

  /**
   * Declared as a getter, so each read builds a new ConversationListApi that shares this
   * instance's builder, service and client.
   */
  val listApi get() = ConversationListApi(queryParamsBuilder, conversationRestService, httpClient)

  /**
   * Sends one template to several messages. isDraft travels as the builder's confirm argument.
   */
  fun sendMessage(messageIds: List<String>, template: String, isDraft: Boolean): SearchResult {
    return httpClient.execute(
        conversationRestService.sendMessage(
            queryParamsBuilder.toQueryMap(
                MessageParamsBuilder(
                    messageIds = messageIds,
                    template = template,
                    confirm = isDraft
                )
            )
        )
    )
  }

  /**
   * Passes its three values positionally to MessageParamsBuilder, so their order must match that
   * constructor's parameters.
   */
  fun sendMessage(messageId: String, message: String, isDraft: Boolean): SearchResult {
    return httpClient.execute(
        conversationRestService.sendMessage(
            queryParamsBuilder.toQueryMap(
                MessageParamsBuilder(
                    messageId,
                    message,
                    isDraft
                )
            )
        )
    )
  }

  /** Sends the photo [bytes] to the thread [threadId] as an attachment. */
  fun uploadAttachment(threadId: String, fileName: String, bytes: ByteArray): SearchResult {
    // Each text field becomes a RequestBody with no media type. "function" names the server
    // action.
    val params = mapOf("function" to "upload_attachment", "thread_id" to threadId)
        .mapValues { okhttp3.RequestBody.Companion.create(null, it.value) }
    // The raw bytes also go up with no media type. The file name is carried only by the multipart
    // form part.
    val file = MultipartForms.formFile(fileName, okhttp3.RequestBody.Companion.create(null, bytes))
    return httpClient.execute(conversationRestService.uploadAttachment(params, file))
  }

  /** One page of the user's threads, from [offset], as the list's selection actions read them. */
  fun getConversationPage(offset: Int, limit: Int): List<Conversation4> {
    // Values go as strings without the versioned builder. For example, offset 40 and limit 20 send
    // offset=40 and max_per_page=20.
    val params = mapOf("offset" to offset.toString(), "max_per_page" to limit.toString())
    return conversationsOf(httpClient.execute(conversationRestService.getConversations(params)))
  }

  /** The threads of one page of the user's list, as the list's selection actions read them. */
  fun conversationsOf(response: com.ralletix.model.business.ConversationListRestResponse): List<Conversation4> {
    // The logged-out check runs before any mapping, so a logged-out response yields no partial
    // list.
    if (response.errorLoggedOut) throw com.ralletix.integration.webservice.exception.NotLoggedInException(response.errorMessage)
    return response.rawItems.map {
      // Each raw item maps to a Conversation4 with advertId in both the third and fourth positions
      // and the fixed flags false and true. The raw item itself is kept last.
      Conversation4(it.threadId, it.otherUserId, it.advertId, it.advertId, it.isOut, false, true, it)
    }
  }

  fun getMessages(messageIds: List<String>): MessagesResponse {
    return httpClient.execute(
        conversationRestService.getMessages(
            queryParamsBuilder.toQueryMap(
                MessageIdBuilder(messageIds = messageIds)
            )
        )
    )
  }

  fun deleteMessages(ids: List<String>) {
    // For ids ["7", "9"] this yields manage_7=1, manage_9=1 and delete_selected=1. Duplicate ids
    // collapse into one key, and an empty list sends only delete_selected.
    val request = buildMap<String, String> {
      ids.forEach { id -> put("manage_$id", "1") }
      put("delete_selected", "1")
    }

    val result = httpClient.execute(
        conversationRestService.deleteMessages(
            queryParamsBuilder.toVersionedQueryMap(request)
        )
    )
    // Failure carries no message, so callers see only that the delete did not succeed.
    if (!result.success) {
      throw Exception()
    }
  }

  /** Puts the label [labelId] on the thread [threadId]. */
  fun attachLabel(labelId: String, threadId: String) {
    // The thread id is wrapped as the single entry of the request's id list. The call's result is
    // not examined.
    httpClient.execute(conversationRestService.attachLabel(labelId, com.ralletix.model.business.labels.AttachLabelRequest(listOf(com.ralletix.model.business.Id(threadId)))))
  }

  /** Takes the label [labelId] off the thread [threadId]. */
  fun detachLabel(labelId: String, threadId: String) {
    httpClient.execute(conversationRestService.detachLabel(labelId, threadId))
  }

  /** Saves the private [notes] of the thread [threadId]; true when the server took them. */
  fun saveNote(threadId: String, notes: String): Boolean {
    val request = mapOf("action" to "save_note", "thread_id" to threadId, "conversation_note" to notes)
    // The versioned map carries the action, thread and note text. The return value is whatever
    // isSuccessful reports on the response.
    return httpClient.execute(conversationRestService.saveNote(queryParamsBuilder.toVersionedQueryMap(request))).isSuccessful()
  }

  fun undeleteMessages(ids: List<String>) {
    // Same map shape as deleteMessages, but with the undelete_selected flag.
    val request = buildMap<String, String> {
      ids.forEach { id -> put("manage_$id", "1") }
      put("undelete_selected", "1")
    }

    val result = httpClient.execute(
        conversationRestService.undeleteMessages(
            queryParamsBuilder.toVersionedQueryMap(request)
        )
    )
    // As with delete, a failed result surfaces only as a bare Exception.
    if (!result.success) {
      throw Exception()
    }
  }

  /** The user's auto-reply templates for the adverts [advertIds]. */
  fun getTemplates(advertIds: List<String>): TemplatesResponse {
    // Advert ids are sent as one comma-joined value, for example ["3", "5"] becomes advert_id=3,5.
    return httpClient.execute(
        conversationRestService.getTemplates(
            queryParamsBuilder.toVersionedQueryMap(mapOf("advert_id" to advertIds.joinToString(",")))
        )
    )
  }
}
