/*
 * Base for per-player Groovy message handler scripts. process first asks the script's optional
 * validate method, then refreshes the player's last-receive time and calls the script's on method.
 * Because process reads player, setPlayer must run before any message arrives. define renders a
 * schema closure with SchemaWriter and, when the fbsPath environment variable is set, writes it to
 * a .fbs file named after the first line's table name.
 */
package com.lanravo.server;

import groovy.lang.Closure;
import groovy.lang.MissingMethodException;
import groovy.lang.Script;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.groovy.runtime.ResourceGroovyMethods;
import org.codehaus.groovy.runtime.StringGroovyMethods;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("GroovyUnusedDeclaration")
public class MessageHandler<P extends Client> extends Script {
  private static final Logger log = LoggerFactory.getLogger(MessageHandler.class);

  public P player;
  protected Map<Short, Message> handledMessages = new HashMap<>();
  protected String script;

  // dispatches to the script's own "on" method
  protected void onDynamic(Message message) {
    invokeMethod("on", new Object[]{message});
  }

  /**
   * A script without a validate method accepts every message. Its result is converted with Groovy
   * truth, so null or false rejects the message.
   */
  protected boolean validateDynamic(Message message) {
    try {
      return DefaultTypeTransformation.booleanUnbox(invokeMethod("validate", new Object[]{message}));
    }
    catch (MissingMethodException ex) {
      return true;
    }
  }

  public Object process(Message message) {
    if (!validateDynamic(message)) {
      return null;
    }

    player.updateLastReceiveTime();
    onDynamic(message);
    return null;
  }

  @Override
  public Object run() {
    return null;
  }

  public Object define(Closure closure) {
    try {
      StringWriter stringWriter = new StringWriter();
      SchemaWriter writer = new SchemaWriter(stringWriter);
      writer.call(closure);
      // Example: a first line "table Move {" yields the name "Move".
      String name = StringGroovyMethods.readLines(stringWriter.toString()).get(0).replace("table ", "").replace(" {", "").trim();
      // Groovy truth on the variable, so an unset variable skips writing the file.
      if (DefaultTypeTransformation.booleanUnbox(System.getenv("fbsPath"))) {
        File file = new File(System.getenv("fbsPath") + "/" + name + ".fbs");
        file.delete();
        ResourceGroovyMethods.write(file, stringWriter.toString());
      }
    }
    catch (IOException ex) {
      throw rethrow(ex);
    }

    return null;
  }

  public void setPlayer(P player) {
    this.player = player;
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets the original exception propagate unchanged. The RuntimeException
    // return type only lets callers write throw.
    throw (T) thrown;
  }
}
