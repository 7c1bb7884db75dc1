/*
 * Assembles a Firebase protobuf encoder. It registers each object encoder under its class, then
 * each value encoder, then the fallback for classes that have neither.
 */
package unnamed

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.proto.ProtobufEncoder

/** A protobuf encoder with the given object encoders, value encoders and fallback, by class. */
@Suppress("UNCHECKED_CAST")
fun protobufEncoder(
    objectEncoders: Map<Class<*>, Any?>,
    valueEncoders: Map<Class<*>, Any?>,
    fallback: ObjectEncoder<Any>,
): ProtobufEncoder {
    val builder = ProtobufEncoder.builder()
    // An entry that is not an ObjectEncoder throws ClassCastException here.
    objectEncoders.forEach { (type, encoder) -> builder.registerEncoder(type as Class<Any>, encoder as ObjectEncoder<Any>) }
    valueEncoders.forEach { (type, encoder) -> builder.registerEncoder(type as Class<Any>, encoder as ValueEncoder<Any>) }
    return builder.registerFallbackEncoder(fallback).build()
}
