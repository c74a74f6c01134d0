/*
 * Lets kotlinx.serialization write a Realm MutableRealmInt as a plain Long and read it back.
 */
package app.serializer

import io.realm.kotlin.types.MutableRealmInt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MutableRealmIntSerializer : KSerializer<MutableRealmInt> {
    /**
     * Reusing the Long descriptor makes the serialized shape identical to a Long field.
     */
    override val descriptor: SerialDescriptor = Long.serializer().descriptor

    override fun deserialize(decoder: Decoder): MutableRealmInt {
        // Wraps the decoded number in a new MutableRealmInt.
        return MutableRealmInt.create(decoder.decodeLong())
    }

    override fun serialize(encoder: Encoder, value: MutableRealmInt) {
        encoder.encodeLong(value.toLong())
    }
}
