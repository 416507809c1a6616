/*
 * FlatBufferBuilder that always writes scalar fields, even when a value equals its default.
 */
package com.lanravo.server;

import com.google.flatbuffers.FlatBufferBuilder;

public class MessageBuilder extends FlatBufferBuilder {

    public MessageBuilder(int size) {
        super(size);

        super.forceDefaults(true);
    }

    public MessageBuilder() {
        // The no-argument form starts with a 2-byte buffer, which the builder grows as it writes.
        super(2);

        super.forceDefaults(true);
    }
}
