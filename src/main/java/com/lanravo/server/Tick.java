/*
 * Timer task that runs one game step. It drains every player's queued input through the matching
 * handler, then has the game process, broadcast and check for completion, and advances the tick
 * counters. While the game is not completed, it reschedules itself on the world so steps start
 * about RATE milliseconds apart. Once completed, it records players with warning or disconnected
 * status as stranded and empties the player list.
 */
package com.lanravo.server;

import io.netty.util.Timeout;
import io.netty.util.TimerTask;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Tick implements TimerTask {
  /**
   * Target milliseconds between the starts of consecutive ticks.
   */
  public static int RATE = 150;

  private static final Logger log = LoggerFactory.getLogger(Tick.class);

  private Game<Client> game;

  protected Tick(Game game) {
    this.game = game;
  }

  @Override
  public void run(Timeout timeout) throws Exception {
    long start = System.currentTimeMillis();

    boolean noCallbacks = true;

    for (int playerCounter = 0; playerCounter < game.getPlayers().size(); playerCounter++)  {
      Client player = game.getPlayers().get(playerCounter);

      // noCallbacks turns false if any player's queue is empty at this point.
      if (player.getInputHandlers().isEmpty()) {
        noCallbacks = false;
      }

      // Each player's whole input queue is drained every tick. Handler exceptions are logged so
      // the tick still completes.
      while (!player.getInputHandlers().isEmpty()) {
        MessageEnvelope envelope = player.getInputHandlers().poll();

        if (envelope != null) {
          try {
            // Locking on the handler keeps one handler instance from processing two messages at
            // once.
            synchronized (envelope.handler) {
              envelope.handler.process(envelope.message);
            }
          } catch (Exception ex) {
            log.error("Handler failed on opcode " + envelope.message.opcode(), ex);
          }
        }
      }
    }

    game.onProcess();
    game.broadcast();
    game.checkMatchCompleted();

    // Only when every player had queued input is the order reversed, which alternates whose input
    // goes first on the next tick.
    if (noCallbacks) {
      Collections.reverse(game.getPlayers());
    }

    // The resume phase ends once the counter reaches the limit. The counter grows only while
    // resuming, after this check.
    if (game.getResumingTickCounter() >= Game.RESUME_TIME_LIMIT) {
      game.setResuming(false);
      game.setResumingTickCounter(0);
    }

    if (game.isResuming()) { game.setResumingTickCounter(game.getResumingTickCounter() + 1); }

    // tick counters
    if (!game.isGamePaused() && !game.isResuming()) { game.setGameTickCounter(game.getGameTickCounter() + 1); }
    if (game.isGamePaused() && !game.isResuming()) { game.setPauseTickCounter(game.getPauseTickCounter() + 1); }
    game.setTickCounter(game.getTickCounter() + 1);

    if (!game.isCompleted()) {
      int elapsed = (int) (System.currentTimeMillis() - start);

      // Step time is subtracted from the interval. Example: a 40 ms step with RATE 150 schedules
      // the next tick in 110 ms.
      game.getWorld().scheduleTask(timeout.task(), RATE - elapsed);
    }
    else {
      for (Client player : game.getPlayers()) {
        if (player.getConnectionStatus() == Client.ConnectionStatus.WARNING || player.getConnectionStatus() == Client.ConnectionStatus.DISCONNECTED) {
          if (log.isInfoEnabled()) { log.info("adding stranded player " + player.getUserId()); }

          game.strandedPlayers.add(player);
        }
      }

      game.getPlayers().clear();
    }
  }
}
