package com.lanravo.server;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanravo.server.matchresult.PlayerReconnected;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A World with its login queue and a game port on a free port, piped as Server pipes it, and
 * socket clients for it.
 */
class TestServer implements AutoCloseable {

	final World world = new World();
	final List<Channel> accepted = new CopyOnWriteArrayList<>();
	private final NioEventLoopGroup group = new NioEventLoopGroup(2);
	private final Channel serverChannel;

	TestServer() throws InterruptedException {
		synchronized (TestServer.class) {
			if (ContentLoader.handlers.isEmpty()) {
				ContentLoader.loadHandlers(world);
			}
		}
		world.getLoginQueue().start();
		serverChannel = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
				.childHandler(new ChannelInitializer<SocketChannel>() {
					@Override
					protected void initChannel(SocketChannel channel) {
						Server.initGameChannel(world, channel);
						accepted.add(channel);
					}
				}).bind(0).sync().channel();
	}

	User connect() throws IOException {
		int before = accepted.size();
		User user = new User(new Socket("127.0.0.1", ((InetSocketAddress) serverChannel.localAddress()).getPort()));
		await(() -> accepted.size() > before);
		user.client = ((MessageMultiplexer) accepted.get(before).pipeline().get(MessageMultiplexer.class)).client;
		return user;
	}

	/** Two users logged in as 11 and 22 and paired into one game. */
	User[] pair() throws IOException, InterruptedException {
		User first = connect().logIn(11);
		User second = connect().logIn(22);
		await(() -> first.client.game != null && first.client.game == second.client.game);
		return new User[]{first, second};
	}

	@Override
	public void close() {
		serverChannel.close();
		group.shutdownGracefully();
	}

	static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "condition not met in time");
			try {
				Thread.sleep(10);
			} catch (InterruptedException ex) {
				throw new IllegalStateException(ex);
			}
		}
	}

	/** A finished table of an opcode and a long, the control message's layout. */
	static byte[] message(int opcode, long value) {
		MessageBuilder builder = new MessageBuilder();
		builder.finish(PlayerReconnected.createPlayerReconnected(builder, (short) opcode, value));
		return builder.sizedByteArray();
	}

	static class User {
		final Socket socket;
		Client client;

		User(Socket socket) throws IOException {
			this.socket = socket;
			socket.setSoTimeout(3000);
		}

		User logIn(long userId) throws IOException, InterruptedException {
			return send(message(1, userId));
		}

		/** Sends one message, then waits so that the next is not read with it as one. */
		User send(byte[] bytes) throws IOException, InterruptedException {
			socket.getOutputStream().write(bytes);
			socket.getOutputStream().flush();
			Thread.sleep(50);
			return this;
		}

		/** The next message this user receives, read from one chunk of the stream. */
		ByteBuffer receive() throws IOException {
			byte[] buffer = new byte[4096];
			int read = socket.getInputStream().read(buffer);
			assertTrue(read > 0, "connection closed");
			return ByteBuffer.wrap(Arrays.copyOf(buffer, read));
		}

		/** The next message of this opcode, skipping others. */
		ByteBuffer receive(int opcode) throws IOException {
			while (true) {
				ByteBuffer message = receive();
				if (new MessageDeserializer().get(message).opcode() == opcode) {
					return message;
				}
			}
		}

		boolean receivesNothing(long ms) throws IOException {
			socket.setSoTimeout((int) ms);
			InputStream in = socket.getInputStream();
			try {
				return in.read() < 0;
			} catch (SocketTimeoutException ex) {
				return true;
			} finally {
				socket.setSoTimeout(3000);
			}
		}
	}
}
