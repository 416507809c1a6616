/*
 * Runs a Groovy script based on MessageHandler whose define block writes Move.fbs into the fbsPath
 * directory, as one table with one line for each field.
 */
package com.lanravo.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import groovy.lang.GroovyShell;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class MessageHandlerTest {

	@Test
	void defineWritesTheSchemaToFbsPath() throws Exception {
		Path fbs = Files.createDirectories(Paths.get(System.getenv("fbsPath")));
		// Deleted first, so the check reads this run's file.
		Files.deleteIfExists(fbs.resolve("Move.fbs"));
		new GroovyShell().evaluate("import com.lanravo.server.MessageHandler\n"
				+ "import groovy.transform.BaseScript\n"
				+ "@BaseScript MessageHandler handler\n"
				+ "define { Move { opcode \"short\"; x \"int\" } }\n");
		assertEquals("table Move {\n  opcode:short;\n  x:int;\n}\n", Files.readString(fbs.resolve("Move.fbs")));
	}
}
