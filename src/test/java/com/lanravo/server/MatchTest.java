/*
 * Plays matches over real sockets against a fresh TestServer for each test, covering pairing,
 * login rules, handler dispatch, heartbeats, pause and resume, silence warnings, forfeits and
 * reconnects. The tests read client state directly and sometimes set it, and they pick out
 * messages by opcode.
 */
package com.lanravo.server;

import static com.lanravo.server.TestServer.await;
import static com.lanravo.server.TestServer.message;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanravo.server.TestServer.User;
import com.lanravo.server.matchresult.MatchEndResult;
import com.lanravo.server.matchresult.OpponentConnectionStatus;
import com.lanravo.server.matchresult.OpponentPaused;
import com.lanravo.server.matchresult.PlayerReconnected;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MatchTest {

	private TestServer server;

	@BeforeEach
	void start() throws Exception {
		server = new TestServer();
	}

	@AfterEach
	void stop() {
		server.close();
	}

	/**
	 * Builds an OpponentPaused table with opcode 7, the same layout the server sends, used here as
	 * client input.
	 */
	private static byte[] pauseReport(int seconds) {
		MessageBuilder builder = new MessageBuilder();
		builder.finish(OpponentPaused.createOpponentPaused(builder, (short) 7, (short) seconds));
		return builder.sizedByteArray();
	}

	@Test
	void twoLoggedInUsersArePairedIntoATickingGame() throws Exception {
		User[] users = server.pair();
		Game<Client> game = users[0].client.game;

		assertTrue(game.matchStarted);
		assertEquals(11, users[0].client.getUserId());
		int ticks = game.getTickCounter();
		// Sleeps four tick periods but requires only two ticks, leaving room for timer delay.
		Thread.sleep(Tick.RATE * 4L);
		assertTrue(game.getTickCounter() >= ticks + 2);
	}

	@Test
	void controlMessageWithUserIdZeroLogsNobodyIn() throws Exception {
		User user = server.connect();
		// Sends control opcode 1 with userId 0, which isControlMessage rejects.
		user.send(message(1, 0));
		Thread.sleep(100);
		assertEquals(0, user.client.getUserId());
	}

	@Test
	void sameUserWaitingTwiceIsNotPairedWithThemselves() throws Exception {
		User first = server.connect().logIn(5);
		User again = server.connect().logIn(5);
		// Allows time for the login queue to handle both; the second client simply replaced the
		// first as the waiting one.
		Thread.sleep(1200);
		assertNull(first.client.game);
		assertNull(again.client.game);
	}

	@Test
	void gameMessageReachesValidateThenOnInTheNextTick() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Handlers print to System.out, so it is captured here and restored in the finally block.
		System.setOut(new PrintStream(printed, true));
		try {
			// Sent before user 22 logs in, and so before the match starts; it must never be
			// printed.
			User first = server.connect().logIn(11).send(pauseReport(3));
			User second = server.connect().logIn(22);
			await(() -> first.client.game != null && first.client.game == second.client.game);
			// The report of -1 fails validate and 42 passes, while opcode 8 has no handler at all.
			first.send(pauseReport(-1)).send(pauseReport(42)).send(message(8, 0));
			await(() -> printed.toString().contains("reports 42 s"));

			assertTrue(printed.toString().contains("Player 11 reports 42 s of pause left"));
			assertFalse(printed.toString().contains("reports -1 s"), "rejected by validate");
			assertFalse(printed.toString().contains("reports 3 s"), "sent before the match started");
			assertTrue(printed.toString().contains("No handlers for opcode: 8"));
		} finally {
			System.setOut(out);
		}
	}

	@Test
	void heartbeatRefreshesReceiveTime() throws Exception {
		User[] users = server.pair();
		// Zeroed first, so that only the heartbeat, opcode 2, can make it positive again.
		users[0].client.lastReceiveTime = 0;
		users[0].send(message(2, 0));
		await(() -> users[0].client.lastReceiveTime > 0);
	}

	@Test
	void pauseCountsPauseTicksTellsTheOpponentAndForfeitsPastTheBudget() throws Exception {
		User[] users = server.pair();
		Game<Client> game = users[0].client.game;
		users[0].send(message(4, 0));

		OpponentPaused paused = new OpponentPaused().getRootAs(users[1].receive(7));
		// No pause ticks have been used yet, so the full budget is reported.
		assertEquals(Game.PAUSE_TIME_LIMIT * Tick.RATE / 1000, paused.timeRemaining());
		assertTrue(game.isGamePaused());
		int gameTicks = game.getGameTickCounter();
		await(() -> game.getPauseTickCounter() >= 2);
		// The game tick counter stays frozen while pause ticks advance.
		assertEquals(gameTicks, game.getGameTickCounter());

		// Reaching the budget makes onProcess forfeit the paused player only, and both players
		// then get the MatchEndResult, opcode 6.
		game.setPauseTickCounter(Game.PAUSE_TIME_LIMIT);
		users[1].receive(6);
		assertTrue(users[0].client.forfeited);
		assertFalse(users[1].client.forfeited);
	}

	@Test
	void resumeUnpausesAndResumingLastsItsLimit() throws Exception {
		User[] users = server.pair();
		Game<Client> game = users[0].client.game;
		users[0].send(message(4, 0));
		await(game::isGamePaused);
		users[0].send(message(5, 0));

		await(game::isResuming);
		assertFalse(game.isGamePaused());
		int start = game.getTickCounter();
		await(() -> !game.isResuming());
		// Allows one tick of slack, since resuming may already have ticked before start was read.
		assertTrue(game.getTickCounter() - start >= Game.RESUME_TIME_LIMIT - 1);
	}

	@Test
	void silentPlayerIsReportedThenForfeitsAndIsStranded() throws Exception {
		User[] users = server.pair();
		Client silent = users[1].client;
		Game<Client> game = silent.game;
		// At 6000 ms of silence the player is WARNING, with (20000 - 6000) / 1000 = 14 seconds
		// left, give or take one for elapsed time.
		silent.lastReceiveTime = System.currentTimeMillis() - Client.WARNING_TIME - 1000;

		OpponentConnectionStatus status = new OpponentConnectionStatus().getRootAs(users[0].receive(9));
		assertEquals(Client.ConnectionStatus.WARNING.ordinal(), status.getStatus());
		assertEquals((Client.DISCONNECT_TIME - Client.WARNING_TIME) / 1000 - 1, status.getTimeRemaining(), 1);

		// Past 20000 ms the silent player is DISCONNECTED and forfeits.
		silent.lastReceiveTime = System.currentTimeMillis() - Client.DISCONNECT_TIME - 1000;
		users[0].receive(6);
		assertTrue(silent.forfeited);
		await(() -> game.getPlayers().isEmpty());
		assertTrue(game.strandedPlayers.contains(silent));
		assertEquals(1, game.strandedPlayers.size());
	}

	@Test
	void whilePausedSilenceIsNeitherReportedNorForfeited() throws Exception {
		User[] users = server.pair();
		Client silent = users[1].client;
		users[0].send(message(4, 0));
		users[1].receive(7);
		silent.lastReceiveTime = System.currentTimeMillis() - Client.WARNING_TIME - 1000;
		// broadcast returns early while paused, and onProcess ignores silence then; only user 11
		// paused, so the silent user 22 is never held to the budget.
		assertTrue(users[0].receivesNothing(Tick.RATE * 4L));

		silent.lastReceiveTime = System.currentTimeMillis() - Client.DISCONNECT_TIME - 1000;
		Thread.sleep(Tick.RATE * 4L);
		assertFalse(silent.forfeited);
	}

	@Test
	void forfeitEndsTheMatchForBothPlayers() throws Exception {
		User[] users = server.pair();
		Game<Client> game = users[0].client.game;
		// Opcode 3 forfeits; each player's result names the other as opponent, 22 for user 11 and
		// 11 for user 22.
		users[0].send(message(3, 0));

		for (int i = 0; i < 2; i++) {
			MatchEndResult result = new MatchEndResult().getRootAs(users[i].receive(6));
			assertEquals(game.id, result.registeredMatchId());
			assertEquals(Tick.RATE, result.tickRate());
			assertEquals(i == 0 ? 22 : 11, result.opponentUserId());
			assertEquals(Server.VERSION, result.serverVersion());
			assertEquals(Server.VERSION_CODE, result.serverVersionCode());
		}
		assertTrue(game.isCompleted());
		await(() -> game.getPlayers().isEmpty());
		int ticks = game.getTickCounter();
		Thread.sleep(Tick.RATE * 2L);
		// A completed game no longer ticks.
		assertEquals(ticks, game.getTickCounter());
		assertTrue(game.strandedPlayers.isEmpty());
	}

	@Test
	void reconnectTakesThePlayersPlaceAndContinuesItsSequences() throws Exception {
		User[] users = server.pair();
		Client old = users[0].client;
		Game<Client> game = old.game;
		// Advances the old client's counters, so what gets copied is more than the starting state.
		game.sequencer.nextValue(old);
		game.sequencer.nextLevelValue(old, 5);

		User back = server.connect().logIn(11);
		PlayerReconnected reconnected = new PlayerReconnected().wrap(users[1].receive(10));
		assertEquals(11, reconnected.getUserId());
		assertSame(game, back.client.game);
		assertTrue(game.getPlayers().contains(back.client));
		assertFalse(game.getPlayers().contains(old));
		// Counters are per client: after the copy, the old and new clients give the same next
		// values independently.
		assertEquals(game.sequencer.nextValue(old), game.sequencer.nextValue(back.client));
		assertEquals(game.sequencer.nextLevelValue(old, 5), game.sequencer.nextLevelValue(back.client, 5));
		assertNotSame(old, back.client);
	}
}
