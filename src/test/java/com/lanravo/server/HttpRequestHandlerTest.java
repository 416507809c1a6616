/*
 * Feeds raw GET requests through the HTTP pipeline on an EmbeddedChannel and reads back the
 * response bytes. JUnit creates a new instance, and so a new UNHEALTHY World, for each test.
 */
package com.lanravo.server;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.util.CharsetUtil;

import org.junit.jupiter.api.Test;

class HttpRequestHandlerTest {

	private final World world = new World();

	private EmbeddedChannel get(String path) {
		EmbeddedChannel channel = new EmbeddedChannel();
		Server.initHttpChannel(world, channel);
		channel.writeInbound(Unpooled.copiedBuffer("GET " + path + " HTTP/1.1\r\nHost: localhost\r\n\r\n", CharsetUtil.US_ASCII));
		return channel;
	}

	private static String answer(EmbeddedChannel channel) {
		ByteBuf response = channel.readOutbound();
		// Holds the headers and body as text; the checks look at what follows the blank line that
		// ends the headers.
		return response.toString(CharsetUtil.UTF_8);
	}

	@Test
	void statusAndHealthAnswerTheStatusAndHealthClosesWhileUnhealthy() {
		assertTrue(answer(get("/status")).endsWith("\r\n\r\nUNHEALTHY"));
		EmbeddedChannel health = get("/health");
		assertNull(health.readOutbound());
		assertFalse(health.isOpen());

		world.status = World.Status.HEALTHY;
		// Upper-case /STATUS still matches, and once the world is HEALTHY, /health answers instead
		// of closing.
		assertTrue(answer(get("/STATUS")).endsWith("\r\n\r\nHEALTHY"));
		assertTrue(answer(get("/health")).endsWith("\r\n\r\nHEALTHY"));
	}

	@Test
	void otherPathIsClosedWithoutAnAnswer() {
		world.status = World.Status.HEALTHY;
		// A trailing slash does not match the status path.
		EmbeddedChannel channel = get("/status/");
		assertNull(channel.readOutbound());
		assertFalse(channel.isOpen());
	}
}
