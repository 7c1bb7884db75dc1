package com.ralletix.ui.screen

/** What the send confirmation hands back to the conversation. */
sealed class ReportInput {
    /** Send the message, [ignoreAdditionalContactMethods] skipping the contact-details check. */
    data class SendReport(val ignoreAdditionalContactMethods: Boolean) : ReportInput()
}
