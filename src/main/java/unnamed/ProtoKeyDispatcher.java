/*
 * Selects, for each method, one of many unrelated behaviors by an int kind. The behaviors are
 * parsing Tink HMAC or XChaCha20-Poly1305 keys from proto serializations, turning objects into
 * bytes or query results, forwarding events to a sink, building Firebase components, and wrapping
 * an HMAC key as a MAC. Each switch reads kind on its own, so a kind meant for one interface still
 * lands in some branch, often the default, of every other switch. Several methods ignore kind and
 * either do nothing or return a fixed result.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.XChaCha20Poly1305Key;
import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.subtle.PrfMac;
import com.google.crypto.tink.aead.XChaCha20Poly1305Parameters;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.util.SecretBytes;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.messaging.AutoProtoEncoderDoNotUseEncoder;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.protobuf.CodedOutputStream;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

public final class ProtoKeyDispatcher implements ProtoKeyParser, CallbackHandler, Serializer, DerivedKeyCreator, SecurityOperation, ErrorListener, ScaleProvider, ComponentFactory3, TaskBuilder, HandleFactory, EventListener, FontResolver {

    /**
     * Kinds 19 to 22 match the explicit dispatch cases one to one; sinkFallback's 23 has no case
     * of its own, reaches the default and calls onDone.
     */
    public static final ProtoKeyDispatcher sinkFirst = new ProtoKeyDispatcher(19);
    public static final ProtoKeyDispatcher sinkSecond = new ProtoKeyDispatcher(20);
    public static final ProtoKeyDispatcher sinkThird = new ProtoKeyDispatcher(21);
    public static final ProtoKeyDispatcher sinkFourth = new ProtoKeyDispatcher(22);
    public static final ProtoKeyDispatcher sinkFallback = new ProtoKeyDispatcher(23);
    /**
     * Read only by parseKey, apply(Object), dispatch and createComponent.
     */
    public final int kind;

    public ProtoKeyDispatcher(int i) {
        this.kind = i;
    }

    /**
     * The config argument is neither stored nor read; kind 17 matches no explicit case in any
     * switch, so every switch takes its default branch.
     */
    public ProtoKeyDispatcher(ProtoConfig config) {
        this.kind = 17;
    }

    @Override
    public void handleEvent(EventArgs args) {
    }

    /**
     * Kind 11 parses HMAC keys and every other kind parses XChaCha20-Poly1305 keys; on both paths
     * a type URL mismatch throws IllegalArgumentException, not GeneralSecurityException.
     */
    @Override
    public Key parseKey(Serialization serializedKey) throws GeneralSecurityException {
        int i = this.kind;
        ProtoKeySerialization protoKeyData = (ProtoKeySerialization)serializedKey;
        switch (i) {
            case 11:
                int versionTemp;
                if (protoKeyData.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    try {
                        com.google.crypto.tink.proto.HmacKey proto = com.google.crypto.tink.proto.HmacKey.parseFrom(protoKeyData.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                        versionTemp = proto.getVersion();
                        // Thrown inside the try but not caught, because the catch covers only
                        // protobuf and argument errors, so this message reaches the caller
                        // unchanged.
                        if (versionTemp != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        HmacParamsBuilder advertDetails = new HmacParamsBuilder();
                        advertDetails.first = null;  // key size
                        advertDetails.second = null;  // tag size
                        advertDetails.third = null;  // hash
                        advertDetails.fourth = HmacParameters.Variant.NO_PREFIX;  // variant
        
                        // Key size is the byte length of the stored key value; a 32-byte key value
                        // gives a key size of 32.
                        advertDetails.first = proto.getKeyValue().size();
                        advertDetails.second = proto.getParams().getTagSize();
                        advertDetails.third = ParamsConverter.convertHash(proto.getParams().getHash());
                        advertDetails.fourth = ParamsConverter.convertPrefix(protoKeyData.getOutputPrefixType());
                        // If buildParameters or build throws IllegalArgumentException, the catch
                        // turns it, like a protobuf parse error, into the generic
                        // GeneralSecurityException.
                        HmacParameters parameters = advertDetails.buildParameters();
                        HmacKeyBuilder builder = new HmacKeyBuilder();
                        builder.keyData = null;  // keyBytes
                        builder.idRequirement = null;  // idRequirement
                        builder.parameters = parameters;
                        byte[] bytes = proto.getKeyValue().toByteArray();
                        // The id requirement is null when the serialization carries none.
                        builder.keyData = SecretBytes.copyFrom(bytes, InsecureSecretKeyAccess.get());
                        builder.idRequirement = protoKeyData.getIdRequirementOrNull();
                        return builder.build();
                    } catch (InvalidProtocolBufferException | IllegalArgumentException invalidProtocolBufferException) {
                        throw new GeneralSecurityException("Parsing HmacKey failed");
                    }
                }
                throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
            default: {
                if (protoKeyData.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    try {
                        com.google.crypto.tink.proto.XChaCha20Poly1305Key proto = com.google.crypto.tink.proto.XChaCha20Poly1305Key.parseFrom(protoKeyData.getValue(), ExtensionRegistryLite.getEmptyRegistry());
                        // As on the HMAC path, this exception is not caught by the narrower catch
                        // below and propagates as thrown.
                        if (proto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        OutputPrefixType prefixType = protoKeyData.getOutputPrefixType();
                        // Ordinals 1 to 4 select a variant, with 2 and 4 both giving CRUNCHY;
                        // ordinal 0 or any higher ordinal throws, and the message quotes the
                        // enum's number rather than its ordinal.
                        XChaCha20Poly1305Parameters.Variant variant = switch (prefixType.ordinal()) {
                            default -> throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                            case 1 -> XChaCha20Poly1305Parameters.Variant.TINK;
                            case 2 -> XChaCha20Poly1305Parameters.Variant.CRUNCHY;
                            case 3 -> XChaCha20Poly1305Parameters.Variant.NO_PREFIX;
                            case 4 -> XChaCha20Poly1305Parameters.Variant.CRUNCHY;
                        };
                        byte[] bytes = proto.getKeyValue().toByteArray();
                        return XChaCha20Poly1305Key.create(variant, SecretBytes.copyFrom(bytes, InsecureSecretKeyAccess.get()), protoKeyData.getIdRequirementOrNull());
                    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                    }
                }
                throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
            }
        }
    }

    @Override
    public double scaleValue(double d2) {
        return d2;
    }

    /**
     * Kind 9 serializes a protobuf message, 12 encodes a MessagingClientEventExtension, 15 lists
     * transport contexts from a database, and any other kind treats the argument as a Cursor.
     */
    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        switch (i) {
            case 9:
                com.google.protobuf.AbstractMessageLite message = (ProtoMessage)obj;
                message.getClass();
                try {
                    // The buffer is sized from getSerializedSize; if writeTo leaves space unused,
                    // IllegalStateException is thrown rather than returning trailing zeros.
                    int size = message.getSerializedSize();
                    byte[] bytes = new byte[size];
                    CodedOutputStream codedWriter = CodedOutputStream.newInstance(bytes, 0, size);
                    message.writeTo(codedWriter);
                    if (codedWriter.spaceLeft() != 0) {
                        throw new IllegalStateException("Did not write as much data as expected.");
                    }
                    return bytes;
                } catch (IOException e) {
                    throw new RuntimeException("Serializing " + ProtoMessage.class.getName() + " to a byte array threw an IOException (should never happen).", e);
                }
            case 12:
                MessagingClientEventExtension protoObject = (MessagingClientEventExtension)obj;
                protoObject.getClass();
                ProtobufEncoder dependencyHolder = ProtobufEncoder.builder().configureWith(AutoProtoEncoderDoNotUseEncoder.CONFIG).build();
                dependencyHolder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    dependencyHolder.encode(protoObject, byteArrayOutputStream);
                } catch (IOException iOException) {
                }
                return byteArrayOutputStream.toByteArray();
            case 15:
                // The join with events plus DISTINCT returns each transport context that has at
                // least one event exactly once; contexts without events are left out.
                Cursor rawQuery = ((SQLiteDatabase)obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        TransportContext.Builder defaultTransportContextBuilder = TransportContext.builder();
                        defaultTransportContextBuilder.setBackendName(rawQuery.getString(1));
                        defaultTransportContextBuilder.setPriority(PriorityMapping.valueOf(rawQuery.getInt(2)));
                        String string = rawQuery.getString(3);
                        // Extras are stored as Base64 text and decoded with flag 0; a null column
                        // stays null rather than becoming an empty array.
                        defaultTransportContextBuilder.setExtras(string == null ? null : Base64.decode(string, 0));
                        arrayList.add(defaultTransportContextBuilder.build());
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed on every exit, including when a row fails to build.
                    rawQuery.close();
                }
            default: {
                Cursor cursor = (Cursor)obj;
                // Returns Boolean true for one or more rows and false for an empty cursor.
                return cursor.getCount() > 0;
            }
        }
    }

    /**
     * The cast throws ClassCastException for a non-TaskInput argument; otherwise the result is an
     * already completed Task whose result is null.
     */
    @Override
    public Task buildTask(Object executor) {
        TaskInput taskInput = (TaskInput) executor;
        return Tasks.forResult(null);
    }

    /**
     * The flag is not read; kinds 19 to 21 forward the event to different sink methods, while 22
     * and every other kind call methods without arguments, so the event is dropped.
     */
    public void dispatch(Sink sink, Event event, boolean z2) {
        switch (this.kind) {
            case 19:
                sink.onEvent(event);
                break;
            case 20:
                sink.onStart(event);
                break;
            case 21:
                sink.onFinish(event);
                break;
            case 22:
                sink.onCancel();
                break;
            default:
                sink.onDone();
                break;
        }
    }

    /**
     * Picks a component by its position in a newly created registrar's list and calls its factory
     * with the container; kinds not listed, including 2, build TransportRegistrar component 0.
     */
    @Override
    public Object createComponent(SearchListRepository container) {
        switch (this.kind) {
            case 1:
                return new FirebasePerfRegistrar().getComponents().get(0).getFactory().create(container);
            case 3:
                // Kinds 3 to 8 take sessions components 5, 4, 3, 2, 0 and 1 in that order.
                return new FirebaseSessionsRegistrar().getComponents().get(5).getFactory().create(container);
            case 4:
                return new FirebaseSessionsRegistrar().getComponents().get(4).getFactory().create(container);
            case 5:
                return new FirebaseSessionsRegistrar().getComponents().get(3).getFactory().create(container);
            case 6:
                return new FirebaseSessionsRegistrar().getComponents().get(2).getFactory().create(container);
            case 7:
                return new FirebaseSessionsRegistrar().getComponents().get(0).getFactory().create(container);
            case 8:
                return new FirebaseSessionsRegistrar().getComponents().get(1).getFactory().create(container);
            case 25:
                return new TransportRegistrar().getComponents().get(2).getFactory().create(container);
            case 26:
                return new TransportRegistrar().getComponents().get(1).getFactory().create(container);
            default:
                return new TransportRegistrar().getComponents().get(0).getFactory().create(container);
        }
    }

    @Override
    public void onError(Exception exception) {
    }

    @Override
    public ResourceHandle createHandle(ResourceSource source) {
        return new ResourceHandle(source, ResourceOptions.DEFAULT);
    }

    /**
     * The MAC is created before the FIPS check; when the check fails, that MAC is discarded and
     * GeneralSecurityException is thrown, and a non-HmacKey argument fails the cast first.
     */
    @Override
    public Object apply(Key state) throws GeneralSecurityException {
        com.google.crypto.tink.mac.HmacKey hmacKey = (com.google.crypto.tink.mac.HmacKey) state;
        com.google.crypto.tink.Mac res = PrfMac.create(hmacKey);
        if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        }
        return res;
    }
}
