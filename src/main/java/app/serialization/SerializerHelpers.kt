/*
 * Extension helpers on SerializerBase that look up a decoding or encoding strategy and, when the
 * lookup returns null, hand off to SerializerErrors with the tag or value class and the
 * descriptor.
 */
package app.serialization

import app.codec.Decoder
import app.codec.Encoder
import serializers.SerializerBase
import serializers.SerializerErrors

fun <T> SerializerBase<T>.decodeOrThrow(decoder: Decoder, tag: String?): DecodingStrategy<T> {
    return this.findDeserializer(decoder, tag)
        ?: SerializerErrors.throwDecodeError(tag, descriptor)
}

fun <T : Any> SerializerBase<T>.encodeOrThrow(encoder: Encoder, value: T): EncodingStrategy<T> {
    return this.findSerializer(encoder, value)
        ?: SerializerErrors.throwEncodeError(value::class, descriptor)
}
