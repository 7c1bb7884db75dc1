/*
 * Wraps a Gson-parsed conversation list reply and exposes null-safe getters that substitute an
 * empty list, empty string or zero for missing fields.
 */
package com.ralletix.model.business

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralletix.model.business.ListResponse as ApiResponse

/**
 * Model object for conversation list API responses.
 */
data class ConversationListRestResponse(
    @SerializedName("success")
    @Expose
    private val successField: String? = "",

    @SerializedName("error")
    @Expose
    private val errorMessageField: String? = "",

    @SerializedName("response_id")
    @Expose
    private val responseId: String? = "",

    @SerializedName("threads")
    @Expose
    private val listField: List<ConversationPreview>?,

    @SerializedName("thread_count_total")
    @Expose
    private val totalConversationsField: Int?
) : ApiResponse<ConversationPreview> {

    /**
     * Delegates to list, so a missing threads array yields an empty list.
     */
    override val rawItems: List<ConversationPreview> get() = list

    /**
     * Only the exact string "1" counts as success; null, empty or any other value gives false.
     */
    override val success: Boolean get() = "1" == successField

    val list: List<ConversationPreview> get() = listField ?: emptyList()

    /**
     * Compares responseId with "600"; null gives false.
     */
    val errorLoggedOut: Boolean get() = responseId == "600"

    val errorMessage: String get() = errorMessageField ?: ""

    val totalConversations: Int get() = totalConversationsField ?: 0
}
