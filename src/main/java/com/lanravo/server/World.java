/*
 * Shares the state that connections and games need: the health status, which starts UNHEALTHY, a
 * 10 ms timer that runs the login queue and the ticks, and the list of running games.
 * registerPlayer, synchronized on the world, does one of three things with a logged-in client: it
 * swaps the client back into a running game under its userId, pairs it with the one waiting client
 * into a new game and starts its Tick, or leaves it waiting.
 */
package com.lanravo.server;

import com.lanravo.server.matchresult.PlayerReconnected;

import io.netty.util.HashedWheelTimer;
import io.netty.util.Timeout;
import io.netty.util.TimerTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.reflections.Reflections;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The server's shared state: its status, the timer that runs the login queue and the ticks, and
 * the games that logged-in players are paired into.
 */
public class World {

	public enum Status { HEALTHY, HIGH_LOAD, UNHEALTHY }

	private static final Logger log = LoggerFactory.getLogger(World.class);

	protected volatile Status status = Status.UNHEALTHY;
	protected Class<? extends Client> contextClass = Client.class;

	private final HashedWheelTimer timer = new HashedWheelTimer(10, TimeUnit.MILLISECONDS);
	private final LoginQueue loginQueue = new LoginQueue(this);
	/**
	 * Copy-on-write, so iterating here is not disturbed by changes made at the same time.
	 */
	private final List<Game<Client>> games = new CopyOnWriteArrayList<>();
	private Client waiting;

	public static Reflections messageScanner() {
		return new Reflections("com.lanravo");
	}

	public static Reflections handlerScanner() {
		return new Reflections("com.lanravo");
	}

	public Timeout startTask(TimerTask task) {
		return scheduleTask(task, 0);
	}

	public Timeout scheduleTask(TimerTask task, long ms) {
		return timer.newTimeout(task, ms, TimeUnit.MILLISECONDS);
	}

	public LoginQueue getLoginQueue() {
		return loginQueue;
	}

	/**
	 * Puts a logged-in client back into its running game, or pairs it with the waiting client, or
	 * lets it wait.
	 */
	public synchronized void registerPlayer(Client client) {
		// Ended games are removed first, so a returning user starts a new pairing instead of
		// rejoining a finished match.
		games.removeIf(Game::isCompleted);
		for (Game<Client> game : games) {
			List<Client> players = game.getPlayers();
			for (int i = 0; i < players.size(); i++) {
				Client old = players.get(i);
				if (old.userId == client.userId) {
					players.set(i, client);
					client.game = game;
					// Carries the old client's sequence counters over to the new one, so its
					// sequences continue where they left off.
					game.sequencer.copyCounter(client, old);

					MessageBuilder builder = new MessageBuilder();
					builder.finish(PlayerReconnected.createPlayerReconnected(builder, (short) 10, client.userId));
					game.getOpponent(client).send(builder);
					log.info("Player " + client.userId + " reconnected to game " + game.id);
					return;
				}
			}
		}

		// A client with the same userId as the waiting client is never paired with itself; the
		// newer client simply replaces it as the one waiting.
		if (waiting != null && waiting.userId != client.userId) {
			Game<Client> game = new Game<>(this, waiting, client);
			waiting.game = game;
			client.game = game;
			// Time spent waiting must not count as silence, or a client that waited past
			// DISCONNECT_TIME would forfeit on the first tick.
			waiting.updateLastReceiveTime();
			client.updateLastReceiveTime();
			game.matchStarted = true;
			games.add(game);
			waiting = null;
			log.info("Started game " + game.id);
			startTask(new Tick(game));
		} else {
			waiting = client;
		}
	}
}
