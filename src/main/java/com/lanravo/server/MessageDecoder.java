/*
 * Copies each accepted chunk of inbound bytes into a heap ByteBuffer for later handlers. Chunks
 * shorter than 15 bytes or longer than 4096 bytes are discarded.
 */
package com.lanravo.server;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.nio.ByteBuffer;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageDecoder extends ByteToMessageDecoder {

    private static final int MIN_SIZE = 15;
    private static final int MAX_SIZE = 4096;
    private static final Logger logger = LoggerFactory.getLogger(MessageDecoder.class);

    protected MessageDecoder() {
        // Single-decode mode makes the decoder call decode once per read instead of looping over
        // the buffer.
        super.setSingleDecode(true);
    }

    @Override
    public void decode(ChannelHandlerContext ctx, ByteBuf buf, List<Object> out) {
        // The size check applies to whatever is buffered now; for example, 10 bytes are dropped
        // rather than waiting for more.
        if (buf.readableBytes() < MIN_SIZE || buf.readableBytes() > MAX_SIZE) {
            if (logger.isWarnEnabled()) {
                logger.warn("Could not decode message - was either too big or too small. Got: " + buf.readableBytes());
            }
            // Skipping the rejected bytes keeps them from piling up with the next read.
            buf.skipBytes(buf.readableBytes());

            return;
        }

        // The copy lets the ByteBuffer outlive the Netty ByteBuf after it is released.
        byte[] array = new byte[buf.readableBytes()];
        buf.readBytes(array);
        ByteBuffer bb = ByteBuffer.wrap(array);

        out.add(bb);
    }
}
