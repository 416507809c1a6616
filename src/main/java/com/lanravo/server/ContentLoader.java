/*
 * Builds the server's handler list by pairing every scanned Message subtype with every scanned
 * MessageHandler class and with every Groovy script under the folder named by the scriptsPath
 * environment variable. A pair is kept when the handler has a public on or validate method taking
 * that message type, and the message is then registered on the handler under its opcode. Scripts
 * are wrapped so that evaluating them yields a MessageHandler instance. All results accumulate in
 * one static list.
 */
package com.lanravo.server;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.groovy.runtime.ResourceGroovyMethods;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContentLoader {

	private static final String ON_METHOD = "on";
	private static final String VALIDATE_METHOD = "validate";
	
	/**
	 * Static and only appended to, so each loadHandlers call adds to whatever earlier calls
	 * loaded.
	 */
	protected static List<MessageHandler> handlers = new ArrayList<>();

	private static final Logger logger = LoggerFactory.getLogger(ContentLoader.class);

	protected static List<MessageHandler> loadHandlers(World world) {
		try {
			GroovyShell shell = new GroovyShell(new Binding());

			// Checked before any file access; the thrown Exception reaches the caller unchanged
			// through rethrow.
			if (System.getenv("scriptsPath") == null || System.getenv("scriptsPath").isEmpty()) {
				throw new Exception("Error, please setup the Environment Variable for `scriptsPath` so that your scripts can be loaded! Note that if you run using the Gradle Task, it will automatically be configured for you!");
			}

			Path templatePath = Paths.get(System.getenv("scriptsPath"));
			List<String> scriptNames = listScripts(templatePath);
			List<String> scriptList = new ArrayList<>();
			for (String scriptName : scriptNames) {
				// Only files named *.groovy are scripts, whatever folder they are in.
				if (scriptName.endsWith(".groovy")) scriptList.add(scriptName);
			}

			List<Class<? extends Message>> messageTypes = new ArrayList<>(World.messageScanner().getSubTypesOf(Message.class));

			for (Class<? extends Message> messageType : messageTypes) {

				// Both inner loops run once per message type, so a handler class or script that
				// serves two message types yields two separate instances in the list, each with
				// one opcode.
				List<Class<? extends MessageHandler>> handlerClasses = new ArrayList<>(World.handlerScanner().getSubTypesOf(MessageHandler.class));
				for (Class<? extends MessageHandler> handlerClass : handlerClasses) {
					// Handler classes need a public no-argument constructor, and message types
					// need a no-argument constructor.
					MessageHandler handler = handlerClass.getConstructor().newInstance();
					Message message = messageType.getDeclaredConstructor().newInstance();

					try {
						// getMethod finds only public methods, inherited ones included, whose
						// parameter type is exactly this message type; the NoSuchMethodException
						// it throws otherwise clears the flag.
						handlerClass.getMethod(ON_METHOD, messageType);
					} catch (Exception ex) {
						message.setHandled(false);
					}

					try {
						handlerClass.getMethod(VALIDATE_METHOD, messageType);
					} catch (Exception ex) {
						message.setValidated(false);
					}

					// Kept when at least one of the two methods exists.
					if (message.isHandled() || message.isValidated()) {
						handler.handledMessages.put(message.opcode(), message);
						handlers.add(handler);
					}
				}

				for (String filePath : scriptList) {
					BufferedInputStream stream = ResourceGroovyMethods.newInputStream(new File(filePath));
					// Returning null here abandons the rest of the load, though handlers already
					// added stay in the static list.
					if (stream == null) return null;

					InputStreamReader reader = new InputStreamReader(stream);
					BufferedReader bufferedReader = new BufferedReader(reader);
					String line;

					StringBuffer wholeScript = new StringBuffer();

					// Prepends imports and a @BaseScript declaration so that the script body runs
					// as a MessageHandler parameterised with the world's context class.
					wholeScript.append("\n                import " + world.contextClass.getName()
							+ "\n\n                import com.lanravo.server.MessageHandler\n\n                import groovy.transform.BaseScript\n\n                \n\n                @BaseScript MessageHandler<"
							+ world.contextClass.getSimpleName() + "> handler\n\n                ");
					while ((line = bufferedReader.readLine()) != null) {
						wholeScript.append(line + "\n");
					}

					wholeScript.append("\nthis"); // Required to return the MessageHandler object from the script

					stream.close();
					// Each evaluation compiles a new script class, and each file is read and
					// evaluated once per message type.
					MessageHandler handlerFromScript = (MessageHandler) shell.evaluate(wholeScript.toString());

					Message messageFromFile = messageType.getDeclaredConstructor().newInstance();
					try {
						handlerFromScript.getClass().getMethod(ON_METHOD, messageType);
					} catch (Exception ex) {
						messageFromFile.setHandled(false);
					}

					try {
						handlerFromScript.getClass().getMethod(VALIDATE_METHOD, messageType);
					} catch (Exception ex) {
						messageFromFile.setValidated(false);
					}

					if (messageFromFile.isHandled() || messageFromFile.isValidated()) {
						handlerFromScript.handledMessages.put(messageFromFile.opcode(), messageFromFile);
						// Keeps the full wrapped source on the handler as its script property.
						handlerFromScript.setProperty("script", wholeScript.toString());
						handlers.add(handlerFromScript);
					}
				}
			}

			if (logger.isInfoEnabled()) {
				logger.info("Loaded " + handlers.size() + " MessageHandlers");
			}

			return handlers;
		} catch (Exception ex) {
			throw rethrow(ex);
		}
	}

	/**
	 * Returns the absolute paths of every non-directory entry at any depth below path; filtering
	 * by extension is left to the caller.
	 */
	protected static List<String> listScripts(Path path) {
		return listScripts(new ArrayList<>(), path);
	}

	protected static List<String> listScripts(List<String> fileLocations, Path path) {
		// An IOException, such as a missing directory, is printed, and the paths gathered so far
		// are still returned, so an unreadable folder is skipped instead of failing the load.
		try (DirectoryStream<Path> directoryStream = Files.newDirectoryStream(path)) {
			for (Path filePath : directoryStream) {
				// Recurses with the same list, so results from all folders collect in one place.
				if (filePath.toFile().isDirectory()) {
					listScripts(fileLocations, filePath);
				} else {
					fileLocations.add(filePath.toAbsolutePath().toString());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return fileLocations;
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so no throws clause is needed; the
		// cast is erased and the original exception is thrown as is, while the return type only
		// lets callers write throw rethrow(ex).
		throw (T) thrown;
	}

}
