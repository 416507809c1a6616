/*
 * Netty inbound handler that decodes each ByteBuffer from one client's channel and routes it by
 * opcode. Construction copies every handler prototype from ContentLoader.handlers into a fresh
 * instance bound to this client and indexes them by opcode in messageHandlers. Control messages go
 * straight to the client, and other opcodes are dropped until the client's game has started.
 * Opcodes 2 to 5 update the client directly. Any other opcode is decoded by each registered
 * handler and queued on the client's input queue for the game tick to process.
 */
package com.lanravo.server;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("GroovyVariableNotAssigned")
public class MessageMultiplexer extends SimpleChannelInboundHandler<ByteBuffer> {
  private static final short CONTROL_OPCODE = 1;
  private static final short HEARTBEAT_OPCODE = 2;
  private static final short FORFEIT_OPCODE = 3;
  private static final short PAUSE_OPCODE = 4;
  private static final short RESUME_OPCODE = 5;

  private static final Logger log = LoggerFactory.getLogger(MessageMultiplexer.class);

  protected Map<Short, Set<MessageHandler>> messageHandlers = new HashMap<Short, Set<MessageHandler>>();
  protected Client client;

  protected MessageMultiplexer(Client client) {
    this.client = client;
    registerHandlers();
  }

  @Override
  public void channelRead0(ChannelHandlerContext ctx, ByteBuffer msg) throws Exception {
    MessageDeserializer message = new MessageDeserializer().get(msg);

    // Drops undecodable input. It also drops any non-control opcode when there is no game or the
    // match has not started, while control messages pass even before a match.
    if (message == null || message.opcode() != CONTROL_OPCODE && (client.getGame() == null || !client.getGame().matchStarted)) {
      return;
    }
    else if (message.opcode() == CONTROL_OPCODE && client.isControlMessage(message)) {
      client.handleControlMessage(message);
      return;
    }

    Set<MessageHandler> handlerSet = messageHandlers.get(message.opcode());

    // A missing handler set matters only for opcodes outside the switch below. Built-in opcodes 2
    // to 5 still reach it.
    if ((handlerSet == null || handlerSet.isEmpty()) && (message.opcode() > RESUME_OPCODE || message.opcode() < HEARTBEAT_OPCODE)) {
      System.out.println("No handlers for opcode: " + message.opcode());
      return;
    }

    // Each built-in case refreshes the last-receive time before its action and returns, so
    // handlers registered for these opcodes never receive them.
    switch (message.opcode()) {
      case HEARTBEAT_OPCODE:
        client.updateLastReceiveTime();

        return;
      case FORFEIT_OPCODE:
        client.updateLastReceiveTime();
        client.forfeit();

        return;
      case PAUSE_OPCODE:
        client.updateLastReceiveTime();
        client.appPaused();

        return;
      case RESUME_OPCODE:
        client.updateLastReceiveTime();
        client.appResumed();

        return;
    }

    for (MessageHandler handler : handlerSet) {
      // Each handler decodes the original buffer with its own prototype for this opcode. A null
      // result stops dispatch for all remaining handlers, not just this one.
      Message deserializedMessage = (Message) ((Message) handler.handledMessages.get(message.opcode())).get(msg);

      if (deserializedMessage == null) {
        return;
      }

      // Locks the client's input queue while enqueuing. A failure is printed and the next handler
      // still runs.
      synchronized (client.getInputHandlers()) {
        try {
          client.queueInput(deserializedMessage, handler);
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
  }

  /**
   * LinkedHashSet keeps dispatch in registration order, and a handler added twice appears once per
   * opcode.
   */
  protected void add(MessageHandler messageHandler) {
    for (Object key : messageHandler.handledMessages.keySet()) {
      Short opcode = (Short) key;
      if (messageHandlers.get(opcode) == null) {
        messageHandlers.put(opcode, new LinkedHashSet<>(Collections.singleton(messageHandler)));
        continue;
      }

      messageHandlers.get(opcode).add(messageHandler);
    }
  }

  private void registerHandlers() {
    try {
      for (MessageHandler messageHandler : ContentLoader.handlers) {
        // We do this so we have a unique set of message handlers for every player
        MessageHandler handler = messageHandler.getClass().getDeclaredConstructor().newInstance();

        handler.setPlayer(client);

        // The copy shares the prototype's Message instances; only the map itself is new for each
        // player.
        for (Object entryObject : messageHandler.handledMessages.entrySet()) {
          Map.Entry entry = (Map.Entry) entryObject;
          handler.handledMessages.put(entry.getKey(), entry.getValue());
        }

        add(handler);
      }
    }
    catch (Throwable thrown) {
      // Any reflective construction failure surfaces unchecked from the constructor.
      throw rethrow(thrown);
    }
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
