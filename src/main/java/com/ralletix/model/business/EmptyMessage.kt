/*
 * Data-free singleton SendMessageResponse that is visible only inside this module.
 */
package com.ralletix.model.business

internal object EmptyMessage : SendMessageResponse()
