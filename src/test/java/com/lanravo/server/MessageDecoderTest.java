/*
 * Checks the decoder's size rule: each buffer written is passed on whole as one ByteBuffer when it
 * holds 15 to 4096 bytes, while 14 or 4097 bytes produce nothing.
 */
package com.lanravo.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

class MessageDecoderTest {

	@Test
	void takesAllReadableBytesAsOneMessageOf15To4096Bytes() {
		EmbeddedChannel channel = new EmbeddedChannel(new MessageDecoder());
		channel.writeInbound(Unpooled.wrappedBuffer(new byte[14]));
		assertNull(channel.readInbound());
		channel.writeInbound(Unpooled.wrappedBuffer(new byte[4097]));
		assertNull(channel.readInbound());

		channel.writeInbound(Unpooled.wrappedBuffer(new byte[15]));
		// Both bounds are inclusive, and remaining shows that the whole buffer arrived.
		assertEquals(15, ((ByteBuffer) channel.readInbound()).remaining());
		channel.writeInbound(Unpooled.wrappedBuffer(new byte[4096]));
		assertEquals(4096, ((ByteBuffer) channel.readInbound()).remaining());
	}
}
