/*
 * Starts Server.main in a separate JVM with the test classpath and the port, httpPort and
 * scriptsPath variables, and a reader thread fills one buffer with its merged output. The tests
 * check the handler count logged at startup and that both ports accept connections. They also
 * check exit status 1 without scriptsPath, status 0 after SIGTERM, and that only .groovy files are
 * loaded.
 */
package com.lanravo.server;

import static com.lanravo.server.TestServer.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the server as its own program, with the environment a user gives it.
 */
class ServerTest {

	/**
	 * Each port comes from binding port 0 and closing at once, and is then handed to the child
	 * through the environment.
	 */
	private final int port = freePort();
	private final int httpPort = freePort();
	/**
	 * StringBuffer is synchronized, since the reader thread appends while the test thread reads.
	 */
	private final StringBuffer output = new StringBuffer();
	/**
	 * Under Surefire its own test classpath is used, and otherwise java.class.path.
	 */
	private String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));

	private static int freePort() {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		} catch (IOException ex) {
			throw new IllegalStateException(ex);
		}
	}

	private Process start(String scriptsPath) throws IOException {
		ProcessBuilder builder = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", classPath, Server.class.getName()).redirectErrorStream(true);
		Map<String, String> env = builder.environment();
		// Drops any inherited value, so null means the variable is truly absent.
		env.remove("scriptsPath");
		if (scriptsPath != null) {
			env.put("scriptsPath", scriptsPath);
		}
		env.put("port", String.valueOf(port));
		env.put("httpPort", String.valueOf(httpPort));
		Process process = builder.start();
		Thread reader = new Thread(() -> {
			try (BufferedReader lines = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
				for (String line; (line = lines.readLine()) != null; ) {
					output.append(line).append('\n');
				}
			} catch (IOException ignored) {
			}
		});
		// A daemon thread does not keep the test JVM alive after the child ends.
		reader.setDaemon(true);
		reader.start();
		return process;
	}

	private Process startLoaded(String scriptsPath) throws IOException {
		Process process = start(scriptsPath);
		// The game port line is the last startup log, so seeing it means startup finished; a
		// process that died also ends the wait.
		await(() -> output.indexOf("Game port") >= 0 || !process.isAlive());
		return process;
	}

	@Test
	void startsWithScriptsAndListensOnBothPorts() throws Exception {
		Process process = startLoaded(System.getenv("scriptsPath"));
		try {
			assertTrue(output.toString().contains("Loaded 1 MessageHandlers"), output::toString);
			new Socket("127.0.0.1", port).close();
			new Socket("127.0.0.1", httpPort).close();
		} finally {
			process.destroyForcibly();
		}
	}

	@Test
	void registersAJavaHandlerThatOnlyValidates(@TempDir Path dir) throws Exception {
		Path source = Files.createDirectories(dir.resolve("com/lanravo/server")).resolve("ValidateOnly.java");
		Files.writeString(source, "package com.lanravo.server;\n"
				+ "public class ValidateOnly extends MessageHandler<Client> {\n"
				+ "	public boolean validate(com.lanravo.server.matchresult.OpponentPaused message) { return true; }\n"
				+ "}\n");
		// Compiles a handler that only validates into the temp folder, then adds the folder to the
		// child's classpath so the child's scan finds it beside the script handler.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", classPath, source.toString()));
		classPath += File.pathSeparator + dir;
		Process process = startLoaded(System.getenv("scriptsPath"));
		try {
			assertTrue(output.toString().contains("Loaded 2 MessageHandlers"), output::toString);
		} finally {
			process.destroyForcibly();
		}
	}

	@Test
	void stopsWithoutScriptsPath() throws Exception {
		Process process = start(null);
		// Without scriptsPath startup fails, so the process exits on its own with status 1.
		assertTrue(process.waitFor(30, TimeUnit.SECONDS));
		assertEquals(1, process.exitValue());
		await(() -> output.indexOf("Environment Variable for `scriptsPath`") >= 0);
	}

	@Test
	void terminationShutsDownWithStatusZero() throws Exception {
		Process process = startLoaded(System.getenv("scriptsPath"));
		// SIGTERM, through the handle so that the process's output stays open
		process.toHandle().destroy();
		assertTrue(process.waitFor(30, TimeUnit.SECONDS));
		assertEquals(0, process.exitValue());
		// The shutdown message shows that the signal handler ran, rather than the process being
		// killed.
		await(() -> output.indexOf("Shutting down...") >= 0);
	}

	@Test
	void loadsOnlyGroovyFilesFromAFolderNamedForGroovy(@TempDir Path dir) throws Exception {
		// The folder holds a README and a copy of pause.groovy, and only the script counts.
		Path scripts = Files.createDirectory(dir.resolve("groovy-scripts"));
		Files.writeString(scripts.resolve("README.md"), "Handler scripts\n");
		Files.copy(Paths.get(System.getenv("scriptsPath"), "pause.groovy"), scripts.resolve("pause.groovy"));
		Process process = startLoaded(scripts.toString());
		try {
			assertTrue(output.toString().contains("Loaded 1 MessageHandlers"), output::toString);
		} finally {
			process.destroyForcibly();
		}
	}
}
