/*
 * Converts advert JSON into a StoredRecord draft and turns a draft back into RequestParameters for
 * sending. Booleans travel as the strings "Y" and "N" in both directions. fillDraft and readPrice
 * read from JSON, and toAdvertPayload builds the outgoing fields.
 */
package unnamed


import org.json.JSONObject

class AdvertMapper : ApiAdapter() {
	companion object {
		private fun readFlag(instance: AdvertMapper, json: JSONObject, key: String): Boolean {
			return "Y" == getString(instance, key, json)
		}

		fun toYesNo(value: Boolean): String {
			return if (value) "Y" else "N"
		}

		fun tenantTypeLabel(type: AdvertiserType?): String? {
			return when (type) {
				is Agent -> "agent"
				is LiveInLandlord -> "live in landlord"
				is LiveOutLandlord -> "live out landlord"
				is CurrentFlatmate -> "current flatmate"
				is FormerFlatmate -> "former flatmate"
				is CurrentTenants -> "current tenants"
				else -> null
			}
		}
	}

	fun fillDraft(advert: JSONObject, draft: StoredRecord) {
		draft.description = getString(this, "ad_title", advert)
		draft.code = getString(this, "ad_text", advert)
		val tel = StringUtils3.trim(getString(this, "tel", advert)).toString()
		draft.currency = tel
		// The phone is shown only if display_tel is exactly "Y" and the trimmed tel is not blank,
		// so "Y" with "  " gives false.
		draft.active = "Y" == getString(this, "display_tel", advert) && !StringUtils3.isBlank(tel)
	}

	// Parses a number that may contain thousands separators; zero counts as no value.
	fun readPrice(json: JSONObject, key: String): Int? {
		val str = getString(this, key, json).toString()
		val v = str.replace(",", "")
		// Example: "1,250.75" becomes 1250.75 and is truncated to 1250; a non-numeric string gives
		// null.
		val res = v.toDoubleOrNull()?.toInt()
		return res.takeIf { it != 0 }
	}

	fun toAdvertPayload(draft: StoredRecord): RequestParameters {
		val payload = RequestParameters()
		payload.put("ad_title", draft.description)
		// Text and phone fields are left out only for an enabled ReadOnlyDraft. When the phone is
		// hidden, tel is sent as null.
		if (!draft.enabled || draft !is ReadOnlyDraft) {
			payload.put("ad_text", draft.code)
			payload.put("display_tel", toYesNo(draft.active))
			payload.put("tel", if (draft.active) draft.currency else null)
		}
		return payload
	}
}
