package app.core

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** A sign-in request to the account server. */
class AuthRequest(@JvmField val email: String, @JvmField val password: String) {
    fun toJson(): String = buildJsonObject {
        put("email", email)
        put("password", password)
    }.toString()
}
