/*
 * Turns the sign-in answer into and out of a two-string structure with a hand-written kotlinx
 * serializer. The companion hands out the single Serializer object, whose descriptor fixes token
 * at index 0 and accountId at index 1, and serialize and deserialize both rely on those indices.
 */
package dralalio.launcher.backend.account.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The account server's answer to a sign-in: the session token and the account id. */
class AuthenticationResponse(@JvmField val token: String, @JvmField val accountId: String) {
    companion object {
        fun serializer(): KSerializer<AuthenticationResponse> = Serializer
    }

    object Serializer : KSerializer<AuthenticationResponse> {
        /**
         * The order of these elements sets the indices used below, so reordering them without
         * changing the index literals would swap the two fields.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("AuthenticationResponse") {
            element<String>("token")
            element<String>("accountId")
        }

        override fun serialize(encoder: Encoder, value: AuthenticationResponse) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.token)
            encodeStringElement(descriptor, 1, value.accountId)
        }

        override fun deserialize(decoder: Decoder): AuthenticationResponse = decoder.decodeStructure(descriptor) {
            var token: String? = null
            var accountId: String? = null
            // Fields may arrive in any order, a repeated field keeps its last value, and an index
            // other than 0 or 1 throws.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> token = decodeStringElement(descriptor, 0)
                    1 -> accountId = decodeStringElement(descriptor, 1)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw kotlinx.serialization.SerializationException("Unknown index $index")
                }
            }
            // A field that never arrived is still null here and throws MissingFieldException
            // naming it and the serial name AuthenticationResponse.
            AuthenticationResponse(
                token ?: throw kotlinx.serialization.MissingFieldException("token", descriptor.serialName),
                accountId ?: throw kotlinx.serialization.MissingFieldException("accountId", descriptor.serialName),
            )
        }
    }
}
