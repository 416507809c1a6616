/*
 * Runs the per-tick checks of one match, with counters that the ticking code reads and sets
 * through plain getters and setters. onProcess marks a player forfeited when it has been silent
 * past the disconnect limit, or, while paused, when it is a paused player and the pause budget is
 * spent. broadcast warns each player about an opponent gone quiet, and checkMatchCompleted ends
 * the match once anyone has forfeited. The players list is shared with World, which swaps a
 * reconnecting client into it.
 */
package com.lanravo.server;

import com.lanravo.server.matchresult.MatchEndResult;
import com.lanravo.server.matchresult.OpponentConnectionStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * A match of two players, ticked by its Tick until a player forfeits.
 */
public class Game<P extends Client> {

	/**
	 * Ticks that resuming lasts, and the ticks of pause that a whole match may use.
	 */
	public static final int RESUME_TIME_LIMIT = 20;
	public static final int PAUSE_TIME_LIMIT = 200;

	protected List<P> players;
	protected World world;
	protected String id = UUID.randomUUID().toString();
	protected ClientSequencer sequencer = new ClientSequencer();
	protected volatile boolean matchStarted;
	protected volatile boolean completed;
	protected volatile boolean gamePaused;
	protected volatile boolean resuming;
	protected int tickCounter;
	protected int gameTickCounter;
	protected int pauseTickCounter;
	protected int resumingTickCounter;
	protected Set<P> strandedPlayers = new HashSet<>();

	@SafeVarargs
	public Game(World world, P... players) {
		this.world = world;
		// A resizable copy of the varargs array, so entries can be replaced and removed.
		this.players = new ArrayList<>(Arrays.asList(players));
	}

	public P getOpponent(Client player) {
		for (P other : players) {
			// The check is identity, not userId, so after a reconnect the new Client object in the
			// list is the one that counts. A player not in the list gets the first player back;
			// null comes only when every player is the given one.
			if (other != player) {
				return other;
			}
		}
		return null;
	}

	public void onProcess() {
		for (P player : players) {
			// Silence alone never forfeits during a pause, and a paused player forfeits once
			// pauseTickCounter reaches PAUSE_TIME_LIMIT.
			if (gamePaused ? player.paused && pauseTickCounter >= PAUSE_TIME_LIMIT
					: player.getConnectionStatus() == Client.ConnectionStatus.DISCONNECTED) {
				player.forfeit();
			}
		}
	}

	public void broadcast() {
		if (gamePaused) {
			return;
		}
		for (P player : players) {
			P opponent = getOpponent(player);
			if (opponent != null && opponent.getConnectionStatus() == Client.ConnectionStatus.WARNING) {
				// Seconds until the opponent reaches DISCONNECTED: after 6000 ms of silence,
				// (20000 - 6000) / 1000 = 14.
				short seconds = (short) ((Client.DISCONNECT_TIME - (System.currentTimeMillis() - opponent.lastReceiveTime)) / 1000);
				MessageBuilder builder = new MessageBuilder();
				builder.finish(OpponentConnectionStatus.createOpponentConnectionStatus(builder, (short) 9,
						(short) Client.ConnectionStatus.WARNING.ordinal(), seconds));
				player.send(builder);
			}
		}
	}

	public void checkMatchCompleted() {
		if (players.stream().noneMatch(player -> player.forfeited)) {
			return;
		}
		completed = true;
		for (P player : players) {
			MessageBuilder builder = new MessageBuilder();
			// FlatBuffers strings must be built before the table that refers to them, so their
			// offsets come first.
			int matchId = builder.createString(id);
			int version = builder.createString(Server.VERSION);
			builder.finish(MatchEndResult.createMatchEndResult(builder, (short) 6, matchId, Tick.RATE,
					getOpponent(player).userId, version, Server.VERSION_CODE));
			player.send(builder);
		}
	}

	public List<P> getPlayers() {
		return players;
	}

	public World getWorld() {
		return world;
	}

	public boolean isCompleted() {
		return completed;
	}

	public boolean isGamePaused() {
		return gamePaused;
	}

	public boolean isResuming() {
		return resuming;
	}

	public void setResuming(boolean resuming) {
		this.resuming = resuming;
	}

	public int getTickCounter() {
		return tickCounter;
	}

	public void setTickCounter(int tickCounter) {
		this.tickCounter = tickCounter;
	}

	public int getGameTickCounter() {
		return gameTickCounter;
	}

	public void setGameTickCounter(int gameTickCounter) {
		this.gameTickCounter = gameTickCounter;
	}

	public int getPauseTickCounter() {
		return pauseTickCounter;
	}

	public void setPauseTickCounter(int pauseTickCounter) {
		this.pauseTickCounter = pauseTickCounter;
	}

	public int getResumingTickCounter() {
		return resumingTickCounter;
	}

	public void setResumingTickCounter(int resumingTickCounter) {
		this.resumingTickCounter = resumingTickCounter;
	}
}
