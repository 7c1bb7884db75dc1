/*
 * Returns the handler's flatmate draft as its currentDraft call gives it.
 */
package unnamed

fun BasicOfferedAdvertHandler.requireDraft(): AdvertFlatmateDraft = currentDraft()
