package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

/**
 * One class stands in for many small callbacks; `kind` picks the behaviour, and each method
 * switches on it, so a kind not listed in a switch takes that switch's default branch.
 */
public final class ProtoKeyDispatcher implements ProtoKeyParser, CallbackHandler, Serializer, DerivedKeyCreator, SecurityOperation, ErrorListener, ScaleProvider, ComponentFactory, TaskBuilder, HandleFactory, EventListener, FontResolver {

    /**
     * Kinds 19 to 22 select the matching branch in dispatch; 23 has no case of its own and reaches
     * onDone through the default.
     */
    public static final ProtoKeyDispatcher sinkFirst = new ProtoKeyDispatcher(19);
    public static final ProtoKeyDispatcher sinkSecond = new ProtoKeyDispatcher(20);
    public static final ProtoKeyDispatcher sinkThird = new ProtoKeyDispatcher(21);
    public static final ProtoKeyDispatcher sinkFourth = new ProtoKeyDispatcher(22);
    public static final ProtoKeyDispatcher sinkFallback = new ProtoKeyDispatcher(23);
    public final int kind;

    public ProtoKeyDispatcher(int i) {
        this.kind = i;
    }

    /**
     * The config is not read; instances built this way always get kind 17.
     */
    public ProtoKeyDispatcher(ProtoConfig config) {
        this.kind = 17;
    }

    @Override
    public void handleEvent(EventArgs args) {
    }

    /**
     * Kind 11 parses an HMAC key and every other kind parses an XChaCha20Poly1305 key. A wrong
     * type URL throws IllegalArgumentException, not GeneralSecurityException, because that check
     * sits outside the try.
     */
    @Override
    public ContinuationState parseKey(SerializedKey serializedKey) throws GeneralSecurityException {
        int i = this.kind;
        ProtoKeyData protoKeyData = (ProtoKeyData)serializedKey;
        switch (i) {
            case 11:
                int versionTemp;
                if (protoKeyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    try {
                        HmacKeyProto proto = HmacKeyProto.parseFrom(protoKeyData.value, ExtensionRegistryHolder.getInstance());
                        versionTemp = proto.getVersion();
                        // Any version other than 0 is rejected before any parameters are built.
                        if (versionTemp != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        AdvertDetails advertDetails = new AdvertDetails(0, false);
                        advertDetails.first = null;  // key size
                        advertDetails.second = null;  // tag size
                        advertDetails.third = null;  // hash
                        advertDetails.fourth = SocketPrefixVariant.DEFAULT_VARIANT;  // variant
        
                        // The key size is the length of the stored key bytes, not a value read
                        // from the params.
                        advertDetails.first = proto.getKeyValue().size();
                        advertDetails.second = proto.getParams().getTagSize();
                        advertDetails.third = ParamsConverter.convertHash(proto.getParams().getHashType());
                        advertDetails.fourth = ParamsConverter.convertPrefix(protoKeyData.outputPrefixType);
                        HmacParams parameters = advertDetails.buildParameters();
                        BoostBinding builder = new BoostBinding(14);
                        builder.keyData = null;  // keyBytes
                        builder.idRequirement = null;  // idRequirement
                        builder.parameters = parameters;
                        byte[] bytes = proto.getKeyValue().toByteArray();
                        builder.keyData = new ChipGroupBinding(2, ByteStrings.copyFrom(bytes));
                        builder.idRequirement = protoKeyData.idRequirement;
                        return builder.build();
                    } catch (InvalidProtocolBufferException | IllegalArgumentException invalidProtocolBufferException) {
                        throw new GeneralSecurityException("Parsing HmacKey failed");
                    }
                }
                throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
            default: {
                if (protoKeyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    try {
                        XChaCha20Poly1305KeyProto proto = XChaCha20Poly1305KeyProto.parseFrom(protoKeyData.value, ExtensionRegistryHolder.getInstance());
                        if (proto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        KeyPrefixType prefixType = protoKeyData.outputPrefixType;
                        // This switches on the enum ordinal, while the error message reports the
                        // proto number. Ordinals 2 and 4 both give CRUNCHY_3, and ordinal 0 or any
                        // unlisted ordinal throws.
                        SocketPrefixVariant variant = switch (prefixType.ordinal()) {
                            default -> throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                            case 1 -> SocketPrefixVariant.TINK_3;
                            case 2 -> SocketPrefixVariant.CRUNCHY_3;
                            case 3 -> SocketPrefixVariant.NO_PREFIX_3;
                            case 4 -> SocketPrefixVariant.CRUNCHY_3;
                        };
                        byte[] bytes = proto.getKeyValue().toByteArray();
                        return ChaChaKeyFactory.createKeyData(variant, new ChipGroupBinding(2, ByteStrings.copyFrom(bytes)), protoKeyData.idRequirement);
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
     * Kind 9 serializes a message, kind 12 encodes through the shared container, kind 15 loads
     * transport contexts, and any other kind treats obj as a Cursor.
     */
    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        switch (i) {
            case 9:
                com.google.protobuf.AbstractMessageLite message = (ProtoMessage)obj;
                message.getClass();
                try {
                    int size = message.i(null);
                    byte[] bytes = new byte[size];
                    CodedWriter codedWriter = new CodedWriter(bytes, size);
                    message.j(codedWriter);
                    // The array was sized from the computed size, so a writer that stops short
                    // means the size and the write disagree.
                    if (size - codedWriter.position != 0) {
                        throw new IllegalStateException("Did not write as much data as expected.");
                    }
                    return bytes;
                } catch (IOException e) {
                    throw new RuntimeException("Serializing " + ProtoMessage.class.getName() + " to a byte array threw an IOException (should never happen).", e);
                }
            case 12:
                ProtoObject protoObject = (ProtoObject)obj;
                protoObject.getClass();
                DependencyHolder dependencyHolder = DependencyContainer.instance;
                dependencyHolder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    dependencyHolder.encodeToStream(protoObject, byteArrayOutputStream);
                } catch (IOException iOException) {
                }
                return byteArrayOutputStream.toByteArray();
            case 15:
                // Only contexts with at least one event are returned; distinct keeps a context
                // with many events from appearing more than once.
                Cursor rawQuery = ((SQLiteDatabase)obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList arrayList = new ArrayList();
                    while (rawQuery.moveToNext()) {
                        BottomSheetToolbarBinding defaultTransportContextBuilder = TransportContextFactory.create();
                        defaultTransportContextBuilder.setBackendName(rawQuery.getString(1));
                        defaultTransportContextBuilder.setPriority(PriorityMapper.toPriority(rawQuery.getInt(2)));
                        String string = rawQuery.getString(3);
                        // A null extras column stays null instead of becoming an empty array.
                        defaultTransportContextBuilder.extras = string == null ? null : Base64.decode(string, 0);
                        arrayList.add(defaultTransportContextBuilder.build());
                    }
                    return arrayList;
                } finally {
                    rawQuery.close();
                }
            default: {
                Cursor cursor = (Cursor)obj;
                // True when the cursor has at least one row.
                return cursor.getCount() > 0;
            }
        }
    }

    /**
     * The input is not read; the result is always an already completed task holding null.
     */
    @Override
    public TaskFuture buildTask(Object executor) {
        TaskInput taskInput = (TaskInput) executor;
        return CompletedTasks.createCompletedTask(null);
    }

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
     * Kinds 25 and 26 and any unlisted kind, including 2, use TransportRegistrar; kinds 3 to 8 use
     * the sessions registrar.
     */
    @Override
    public Object createComponent(SearchListRepository container) {
        switch (this.kind) {
            case 1:
                return FirebasePerfRegistrar.a(container);
            case 3:
                return FirebaseSessionsRegistrar.f(container);
            case 4:
                return FirebaseSessionsRegistrar.e(container);
            case 5:
                return FirebaseSessionsRegistrar.d(container);
            case 6:
                return FirebaseSessionsRegistrar.c(container);
            case 7:
                return FirebaseSessionsRegistrar.a(container);
            case 8:
                return FirebaseSessionsRegistrar.b(container);
            case 25:
                return TransportRegistrar.c(container);
            case 26:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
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
     * The primitive is returned only when module 2 is available; otherwise this fails before
     * anything is handed out.
     */
    @Override
    public Object apply(ContinuationState state) throws GeneralSecurityException {
        HmacKeyData hmacKey = (HmacKeyData) state;
        HmacMacPrimitive res = new HmacMacPrimitive();
        if (!HashUtil.isModuleAvailable(2)) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        }
        return res;
    }
}
