/*
 * Starts the server in this order: shutdown on the INT and TERM signals, the HTTP status port, the
 * message handlers, the login queue, then the game port. Both listeners share one accept thread
 * and one worker pool. A failure at any step logs its message and exits with status 1; otherwise
 * the status becomes HEALTHY and main blocks until the game channel closes.
 */
package com.lanravo.server;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpServerCodec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sun.misc.Signal;

/**
 * The program's start: the HTTP status port, the message handlers, the login queue and the game
 * port, in that order.
 */
public class Server {

	public static final String VERSION = "1.0.0";
	public static final short VERSION_CODE = 1;

	private static final int DEFAULT_PORT = 7777;
	private static final int DEFAULT_HTTP_PORT = 8080;

	private static final Logger log = LoggerFactory.getLogger(Server.class);

	public static void main(String[] args) throws InterruptedException {
		World world = new World();
		ShutdownClosure shutdown = new ShutdownClosure(world, world);
		Signal.handle(new Signal("INT"), shutdown::call);
		Signal.handle(new Signal("TERM"), shutdown::call);

		EventLoopGroup bossGroup = new NioEventLoopGroup(1);
		EventLoopGroup workerGroup = new NioEventLoopGroup();
		Channel gameChannel;
		try {
			// Reads the port from the environment. Unset or empty means the default, and a
			// non-numeric value throws into the catch below.
			int httpPort = port("httpPort", DEFAULT_HTTP_PORT);
			new ServerBootstrap().group(bossGroup, workerGroup).channel(NioServerSocketChannel.class)
					.childHandler(new ChannelInitializer<SocketChannel>() {
						@Override
						protected void initChannel(SocketChannel channel) {
							initHttpChannel(world, channel);
						}
					}).bind(httpPort).sync();
			log.info("HTTP port " + httpPort);

			// Handlers load before the game port opens, so no game message can arrive before they
			// exist; a failure here, such as a missing scriptsPath, ends in status 1.
			ContentLoader.loadHandlers(world);
			world.getLoginQueue().start();

			int port = port("port", DEFAULT_PORT);
			gameChannel = new ServerBootstrap().group(bossGroup, workerGroup).channel(NioServerSocketChannel.class)
					.childHandler(new ChannelInitializer<SocketChannel>() {
						@Override
						protected void initChannel(SocketChannel channel) {
							initGameChannel(world, channel);
						}
					}).bind(port).sync().channel();
			log.info("Game port " + port);
		} catch (Exception ex) {
			log.error(ex.getMessage());
			System.exit(1);
			// Keeps gameChannel definitely assigned for the compiler, which does not know that
			// System.exit never returns.
			return;
		}

		// Only now, with both ports bound, does the HTTP side stop reporting UNHEALTHY.
		world.status = World.Status.HEALTHY;
		gameChannel.closeFuture().sync();
	}

	protected static void initHttpChannel(World world, Channel channel) {
		channel.pipeline().addLast(new HttpServerCodec(), new HttpRequestHandler(world));
	}

	protected static void initGameChannel(World world, Channel channel) {
		channel.pipeline().addLast(new MessageDecoder(), new MessageMultiplexer(new Client(world, channel)), new ExceptionHandler());
	}

	private static int port(String name, int defaultPort) {
		String value = System.getenv(name);
		return value == null || value.isEmpty() ? defaultPort : Integer.parseInt(value);
	}
}
