/*
 * Tests that four match messages survive a round trip through FlatBuffers. Each test builds a
 * message with MessageBuilder, finishes it into a little-endian buffer, reads it back through the
 * message class and checks the fields. It covers both the one-call create method and the
 * start/add/end sequence, the opcode of an accessor with no buffer, a static method each class
 * exposes that must not throw, and the nested vector type reading two tables from a root-level
 * vector.
 */
package com.lanravo.server.matchresult;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.flatbuffers.FlatBufferBuilder;
import com.lanravo.server.MessageBuilder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.function.ToIntFunction;

import org.junit.jupiter.api.Test;

class MatchResultTest {

	/**
	 * Finishing writes the root offset at position 0, and sizedByteArray keeps only the used
	 * bytes. FlatBuffers data is little-endian while a wrapped ByteBuffer defaults to big-endian,
	 * so without the order call firstElement would read a wrong offset.
	 */
	private static ByteBuffer finished(FlatBufferBuilder builder, int root) {
		builder.finish(root);
		return ByteBuffer.wrap(builder.sizedByteArray()).order(ByteOrder.LITTLE_ENDIAN);
	}

	/** A buffer whose root is a vector of two tables, and the position of its first element. */
	private static ByteBuffer vectorOfTwo(ToIntFunction<FlatBufferBuilder> table) {
		// Both tables come from the same builder and are completed before the vector that points
		// to them is created.
		MessageBuilder builder = new MessageBuilder();
		// The factory is called twice in array order, so a counter in the lambda gives element 0
		// the value 1 and element 1 the value 2.
		int[] tables = {table.applyAsInt(builder), table.applyAsInt(builder)};
		return finished(builder, builder.createVectorOfTables(tables));
	}

	/**
	 * Position 0 holds the root offset, measured from position 0, so getInt(0) is where the
	 * vector's length field sits. Adding 4 skips that length to reach element 0's offset slot. For
	 * example, a root offset of 12 puts the length at 12 and element 0 at 16.
	 */
	private static int firstElement(ByteBuffer vector) {
		return vector.getInt(0) + 4;
	}

	@Test
	void matchEndResult() {
		MessageBuilder builder = new MessageBuilder();
		int id = builder.createString("match-1");
		int version = builder.createString("2.3.4");
		// Arguments are passed in the order opcode, match id, tick rate, opponent id, version,
		// version code, matching the assertions below.
		ByteBuffer created = finished(builder, MatchEndResult.createMatchEndResult(builder, (short) 6, id, 150, 42L, version, (short) 7));
		MatchEndResult result = (MatchEndResult) new MatchEndResult().get(created);
		assertEquals(6, result.opcode());
		assertEquals("match-1", result.registeredMatchId());
		assertEquals(150, result.tickRate());
		assertEquals(42L, result.opponentUserId());
		assertEquals("2.3.4", result.serverVersion());
		assertEquals(7, result.serverVersionCode());
		// remaining() counts the UTF-8 bytes of the stored string: five for "2.3.4" and seven for
		// "match-1".
		assertEquals(5, result.serverVersionAsByteBuffer().remaining());
		assertEquals(7, result.registeredMatchIdAsByteBuffer().remaining());

		builder = new MessageBuilder();
		id = builder.createString("match-2");
		// The start/add/end path sets only two fields, so the version string that was never added
		// reads back as null.
		MatchEndResult.startMatchEndResult(builder);
		MatchEndResult.addRegisteredMatchId(builder, id);
		MatchEndResult.addOpponentUserId(builder, 9L);
		result = (MatchEndResult) new MatchEndResult().get(finished(builder, MatchEndResult.endMatchEndResult(builder)));
		assertEquals("match-2", result.registeredMatchId());
		assertEquals(9L, result.opponentUserId());
		assertNull(result.serverVersion());

		// An accessor not attached to any buffer still reports this type's opcode, 6.
		assertEquals(6, new MatchEndResult().opcode());
		MatchEndResult.checkVersion();

		int[] next = {1};
		// A one-element array holds the counter because a lambda can only capture effectively
		// final locals.
		ByteBuffer vector = vectorOfTwo(b -> MatchEndResult.createMatchEndResult(b, (short) 6, 0, 0, next[0]++, 0, (short) 0));
		// The 4 is each element's size: every vector slot is a 4-byte offset to a table.
		MatchEndResult.MatchEndResultVector tables = new MatchEndResult.MatchEndResultVector().reset(firstElement(vector), 4, vector);
		assertEquals(1L, tables.getElement(0).opponentUserId());
		assertEquals(2L, tables.getElement(1).opponentUserId());
	}

	@Test
	void opponentPaused() {
		MessageBuilder builder = new MessageBuilder();
		OpponentPaused paused = (OpponentPaused) new OpponentPaused().get(finished(builder, OpponentPaused.createOpponentPaused(builder, (short) 7, (short) 25)));
		assertEquals(7, paused.opcode());
		assertEquals(25, paused.timeRemaining());

		builder = new MessageBuilder();
		OpponentPaused.startOpponentPaused(builder);
		OpponentPaused.addOpcode(builder, (short) 70);
		OpponentPaused.addTimeRemaining(builder, (short) 3);
		paused = (OpponentPaused) new OpponentPaused().get(finished(builder, OpponentPaused.endOpponentPaused(builder)));
		assertEquals(70, paused.opcode());
		assertEquals(3, paused.timeRemaining());

		// A detached accessor reports the type's opcode 7, unlike the attached one above, which
		// returned the stored value 70.
		assertEquals(7, new OpponentPaused().opcode());
		OpponentPaused.initConstants();

		int[] next = {1};
		ByteBuffer vector = vectorOfTwo(b -> OpponentPaused.createOpponentPaused(b, (short) 7, (short) next[0]++));
		OpponentPaused.OpponentPausedVector tables = new OpponentPaused.OpponentPausedVector().reset(firstElement(vector), 4, vector);
		assertEquals(1, tables.getItem(0).timeRemaining());
		assertEquals(2, tables.getItem(1).timeRemaining());
	}

	@Test
	void opponentConnectionStatus() {
		MessageBuilder builder = new MessageBuilder();
		OpponentConnectionStatus status = (OpponentConnectionStatus) new OpponentConnectionStatus()
				.get(finished(builder, OpponentConnectionStatus.createOpponentConnectionStatus(builder, (short) 9, (short) 1, (short) 12)));
		assertEquals(9, status.opcode());
		assertEquals(1, status.getStatus());
		assertEquals(12, status.getTimeRemaining());

		builder = new MessageBuilder();
		OpponentConnectionStatus.startOpponentConnectionStatus(builder);
		OpponentConnectionStatus.addOpcode(builder, (short) 90);
		OpponentConnectionStatus.addStatus(builder, (short) 2);
		OpponentConnectionStatus.addTimeRemaining(builder, (short) 4);
		status = (OpponentConnectionStatus) new OpponentConnectionStatus().get(finished(builder, OpponentConnectionStatus.endOpponentConnectionStatus(builder)));
		assertEquals(90, status.opcode());
		assertEquals(2, status.getStatus());
		assertEquals(4, status.getTimeRemaining());

		assertEquals(9, new OpponentConnectionStatus().opcode());
		OpponentConnectionStatus.validateVersion();

		int[] next = {1};
		ByteBuffer vector = vectorOfTwo(b -> OpponentConnectionStatus.createOpponentConnectionStatus(b, (short) 9, (short) next[0]++, (short) 0));
		// The vector types name their setup and lookup methods differently (reset, initVector,
		// init; getElement, getItem, elementAt), but each call receives the same position, element
		// size and buffer.
		OpponentConnectionStatus.OpponentConnectionStatusVector tables = new OpponentConnectionStatus.OpponentConnectionStatusVector()
				.initVector(firstElement(vector), 4, vector);
		assertEquals(1, tables.elementAt(0).getStatus());
		assertEquals(2, tables.elementAt(1).getStatus());
	}

	@Test
	void playerReconnected() {
		MessageBuilder builder = new MessageBuilder();
		PlayerReconnected reconnected = (PlayerReconnected) new PlayerReconnected()
				.get(finished(builder, PlayerReconnected.createPlayerReconnected(builder, (short) 10, 77L)));
		assertEquals(10, reconnected.opcode());
		assertEquals(77L, reconnected.getUserId());

		builder = new MessageBuilder();
		PlayerReconnected.startPlayerReconnected(builder);
		PlayerReconnected.addOpcode(builder, (short) 1);
		PlayerReconnected.addUserId(builder, 5L);
		reconnected = (PlayerReconnected) new PlayerReconnected().get(finished(builder, PlayerReconnected.endPlayerReconnected(builder)));
		assertEquals(1, reconnected.opcode());
		assertEquals(5L, reconnected.getUserId());

		assertEquals(10, new PlayerReconnected().opcode());
		PlayerReconnected.validateVersion();

		int[] next = {1};
		ByteBuffer vector = vectorOfTwo(b -> PlayerReconnected.createPlayerReconnected(b, (short) 10, next[0]++));
		PlayerReconnected.PlayerReconnectedVector tables = new PlayerReconnected.PlayerReconnectedVector().init(firstElement(vector), 4, vector);
		assertEquals(1L, tables.elementAt(0).getUserId());
		assertEquals(2L, tables.elementAt(1).getUserId());
	}
}
