package com.lanravo.server;

import groovy.lang.Closure;
import groovy.lang.GroovyObjectSupport;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

/**
 * Writes a FlatBuffers schema from a script's define block: Move { x "int" } becomes
 * "table Move {", "  x:int;" and "}".
 */
public class SchemaWriter extends GroovyObjectSupport {

	private final Writer writer;

	public SchemaWriter(Writer writer) {
		this.writer = writer;
	}

	public Object call(Closure closure) {
		closure.setDelegate(this);
		closure.setResolveStrategy(Closure.DELEGATE_FIRST);
		return closure.call();
	}

	// A call with a closure opens a table; a call with a type writes one field of it.
	@Override
	public Object invokeMethod(String name, Object args) {
		Object[] arguments = (Object[]) args;
		try {
			if (arguments.length == 1 && arguments[0] instanceof Closure) {
				writer.write("table " + name + " {\n");
				call((Closure) arguments[0]);
				writer.write("}\n");
			} else {
				writer.write("  " + name + ":" + arguments[0] + ";\n");
			}
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
		return null;
	}
}
