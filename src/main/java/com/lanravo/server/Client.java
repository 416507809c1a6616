/*
 * Holds the player behind one game-port connection. The first message with a nonzero userId logs
 * it in: the id is stored and the client joins the world's login queue, and its game is set when
 * World pairs or reconnects it. Game messages wait with their handlers in a concurrent queue, and
 * the time of the latest message gives the connection status. Pausing or resuming sets flags on
 * both the client and its game.
 */
package com.lanravo.server;

import com.lanravo.server.matchresult.OpponentPaused;

import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One connection's player: who it is once logged in, its game, its queued input and its state.
 */
public class Client {

	public enum ConnectionStatus { CONNECTED, WARNING, DISCONNECTED }

	/**
	 * Milliseconds without a message before the player is WARNING, then DISCONNECTED.
	 */
	public static final long WARNING_TIME = 5000;
	public static final long DISCONNECT_TIME = 20000;

	protected World world;
	protected Channel channel;
	protected long userId;
	protected Game<Client> game;
	/**
	 * Starts at construction, so a new connection begins CONNECTED.
	 */
	protected volatile long lastReceiveTime = System.currentTimeMillis();
	protected ConcurrentLinkedQueue<MessageEnvelope> inputHandlers = new ConcurrentLinkedQueue<>();
	protected volatile boolean paused;
	protected volatile boolean forfeited;

	public Client(World world, Channel channel) {
		this.world = world;
		this.channel = channel;
	}

	public boolean isControlMessage(MessageDeserializer message) {
		// True only before login and for a nonzero id, so a client logs in once and an id of 0
		// logs nobody in.
		return userId == 0 && message.userId() != 0;
	}

	public void handleControlMessage(MessageDeserializer message) {
		userId = message.userId();
		world.getLoginQueue().enqueue(this);
	}

	public void queueInput(Message message, MessageHandler handler) {
		inputHandlers.add(new MessageEnvelope(message, handler));
	}

	public ConcurrentLinkedQueue<MessageEnvelope> getInputHandlers() {
		return inputHandlers;
	}

	public void updateLastReceiveTime() {
		lastReceiveTime = System.currentTimeMillis();
	}

	public ConnectionStatus getConnectionStatus() {
		long silence = System.currentTimeMillis() - lastReceiveTime;
		// The comparisons are strict: 5000 ms of silence is still CONNECTED, 5001 is WARNING and
		// 20001 is DISCONNECTED.
		if (silence > DISCONNECT_TIME) {
			return ConnectionStatus.DISCONNECTED;
		}
		return silence > WARNING_TIME ? ConnectionStatus.WARNING : ConnectionStatus.CONNECTED;
	}

	public void send(MessageBuilder builder) {
		channel.writeAndFlush(Unpooled.wrappedBuffer(builder.sizedByteArray()));
	}

	public void forfeit() {
		forfeited = true;
	}

	public void appPaused() {
		paused = true;
		game.gamePaused = true;

		MessageBuilder builder = new MessageBuilder();
		// Pause ticks left times Tick.RATE milliseconds, over 1000, gives seconds; before any
		// pause tick that is PAUSE_TIME_LIMIT * Tick.RATE / 1000.
		short secondsLeft = (short) ((Game.PAUSE_TIME_LIMIT - game.getPauseTickCounter()) * Tick.RATE / 1000);
		builder.finish(OpponentPaused.createOpponentPaused(builder, (short) 7, secondsLeft));
		game.getOpponent(this).send(builder);
	}

	public void appResumed() {
		paused = false;
		game.gamePaused = false;
		game.setResuming(true);
	}

	public long getUserId() {
		return userId;
	}

	public Game<Client> getGame() {
		return game;
	}
}
