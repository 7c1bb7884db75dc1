/*
 * Encodes a session object field by field into an ObjectEncoderContext, using one named
 * FieldDescriptor per field, all built at class load. The value is cast to SessionData, so any
 * other object type fails with a ClassCastException before anything is written.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

public final class SessionEncoder implements ObjectEncoder {
    public static final SessionEncoder INSTANCE;
    public static final FieldDescriptor generator;
    public static final FieldDescriptor identifier;
    public static final FieldDescriptor appQualitySessionId;
    public static final FieldDescriptor startedAt;
    public static final FieldDescriptor endedAt;
    public static final FieldDescriptor crashed;
    public static final FieldDescriptor app;
    public static final FieldDescriptor user;
    public static final FieldDescriptor os;
    public static final FieldDescriptor device;
    public static final FieldDescriptor events;
    public static final FieldDescriptor generatorType;

    @Override
	public final void encode(final Object value, final Object encoderContext) throws IOException {
        SessionBase session = (SessionBase) value;

        SessionData s = ((SessionData)session);
        String gen = s.generator;
        ObjectEncoderContext ctx = (ObjectEncoderContext)encoderContext;
        ctx.add(generator, gen);
        String ident = s.identifier;
        Charset c = Encodings.UTF_8;
        // The identifier is written as its UTF-8 bytes rather than as a string, and a null
        // identifier fails here.
        byte[] gArr = ident.getBytes(c);
        ctx.add(identifier, gArr);
        ctx.add(appQualitySessionId, s.appQualitySessionId);
        // startedAt uses addLong and crashed uses addBoolean, while endedAt and the nested fields
        // go through the generic add.
        ctx.addLong(startedAt, s.startedAt);
        ctx.add(endedAt, s.endedAt);
        ctx.addBoolean(crashed, s.crashed);
        ctx.add(SessionEncoder.app, s.app);
        ctx.add(SessionEncoder.user, s.user);
        ctx.add(os, s.os);
        ctx.add(device, s.device);
        ctx.add(events, s.events);
        FieldDescriptor gTypeId = generatorType;
        // generatorType is written last, as an int.
        ctx.addInt(gTypeId, s.generatorType);
    }

    static {
        // INSTANCE is created before the descriptors are assigned. encode only reads them when
        // called after class initialization has finished.
        INSTANCE = new SessionEncoder();
        generator = FieldDescriptor.of("generator");
        identifier = FieldDescriptor.of("identifier");
        appQualitySessionId = FieldDescriptor.of("appQualitySessionId");
        startedAt = FieldDescriptor.of("startedAt");
        endedAt = FieldDescriptor.of("endedAt");
        crashed = FieldDescriptor.of("crashed");
        app = FieldDescriptor.of("app");
        user = FieldDescriptor.of("user");
        os = FieldDescriptor.of("os");
        device = FieldDescriptor.of("device");
        events = FieldDescriptor.of("events");
        generatorType = FieldDescriptor.of("generatorType");
    }
}
