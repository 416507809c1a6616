/*
 * Groovy closure that, when called, logs a shutdown notice under the Server logger and ends the
 * JVM with exit status 0.
 */
package com.lanravo.server;

import groovy.lang.Closure;

import org.codehaus.groovy.runtime.GeneratedLambda;
import org.slf4j.LoggerFactory;

public final class ShutdownClosure extends Closure implements GeneratedLambda {
  public ShutdownClosure(Object owner, Object thisObject) {
    super(owner, thisObject);
  }

  public void doCall(Object it) {
    LoggerFactory.getLogger(Server.class).info("Shutting down...");
    System.exit(0);
  }
}
