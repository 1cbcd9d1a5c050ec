/*
 * Parses a purchase's JSON once, then reads its token and acknowledged flag from the parsed
 * object.
 */
package app.core

import org.json.JSONObject

/** A purchase as the store describes it in JSON. */
class PurchaseRecord(originalJson: String) {
    /**
     * Malformed JSON makes the constructor throw JSONException.
     */
    @JvmField val json: JSONObject = JSONObject(originalJson)

    /**
     * Prefers purchaseToken, then token, and gives null when both are empty or missing.
     */
    fun purchaseToken(): String? = json.optString("purchaseToken").ifEmpty { json.optString("token").ifEmpty { null } }

    /**
     * A missing acknowledged key counts as acknowledged.
     */
    fun isAcknowledged(): Boolean = json.optBoolean("acknowledged", true)

    /**
     * Builds a new record from a copy of the JSON with acknowledged set to true, and this record
     * stays unchanged.
     */
    fun acknowledged(): PurchaseRecord = PurchaseRecord(JSONObject(json.toString()).put("acknowledged", true).toString())
}
