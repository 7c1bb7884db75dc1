/*
 * Builder over a protobuf GeneratedMessageLite that keeps the type's default instance and a
 * working message. ensureMutable swaps in a copy when the working message can no longer be edited.
 * buildPartial freezes the message through the lite schema runtime. build adds a check for
 * required fields on top of buildPartial. clone asks the default instance for a new builder and
 * hands it the frozen message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.UninitializedMessageException;

public abstract class GeneratedBuilder implements Cloneable {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite message;

    public GeneratedBuilder(GeneratedMessageLite messageType) {
        this.defaultInstance = messageType;
        // s() reports whether a message can still be edited, so a default instance that can be
        // edited is rejected; otherwise the working message starts as o() of it.
        if (messageType.s()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        } else {
            this.message = (GeneratedMessageLite) messageType.o();
        }
    }

    public static void mergeFrom(GeneratedMessageLite message, GeneratedMessageLite other) {
        OC1 runtime = OC1.c_3;
        runtime.getClass();
        // Looks up the schema for the message's runtime class and merges other into message in
        // place.
        runtime.a(message.getClass()).a(message, other);
    }

    @Override
    public final Object clone() {
        GeneratedBuilder builder = (GeneratedBuilder) this.defaultInstance.n(5);
        // buildPartial freezes this builder's message first, so afterwards both builders hold the
        // same frozen message until ensureMutable gives one of them a copy.
        builder.message = this.buildPartial();
        return builder;
    }

    public final GeneratedMessageLite build() {
        GeneratedMessageLite msg = buildPartial();
        msg.getClass();
        // The required-field check runs on the message that buildPartial has already frozen, so
        // the exception leaves the builder holding that frozen message.
        if (GeneratedMessageLite.r(msg, true)) {
            return msg;
        } else {
            throw new UninitializedMessageException("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
        }
    }

    public final GeneratedMessageLite buildPartial() {
        // A message that is already frozen comes back as the same object, so repeated calls do no
        // further work.
        if (!message.s()) return message;

        GeneratedMessageLite msg = message;
        msg.getClass();

        OC1 runtime = OC1.c_3;
        runtime.getClass();

        // The schema freezes the fields first, then t() marks the message itself, after which s()
        // on it returns false.
        runtime.a(msg.getClass()).b(msg);

        msg.t();

        return message;
    }

    public final void ensureMutable() {
        if (!message.s()) {
            // Asks the default instance for a fresh instance, merges the current message into it
            // and continues with the copy, leaving the previous message as it was.
            GeneratedMessageLite copy = (GeneratedMessageLite) defaultInstance.n(4);
            mergeFrom(copy, message);
            message = copy;
        }
    }
}
