package com.lanravo.server;

import io.netty.util.Timeout;
import io.netty.util.TimerTask;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginQueue implements TimerTask {

    private static final Logger log = LoggerFactory.getLogger(LoginQueue.class);

    private static final int POLL_INTERVAL_MS = 500;
    private static final int BATCH_SIZE = 20;
    private static final int HIGH_LOAD_THRESHOLD = 1000;

    private World world;
    private ConcurrentLinkedQueue<Client> pending = new ConcurrentLinkedQueue<>();

    protected LoginQueue(World world) {
        this.world = world;
    }

    /**
     * Registers up to BATCH_SIZE clients per run, then reschedules itself POLL_INTERVAL_MS later,
     * so at most 20 every 500 ms, about 40 per second. Each run restores HEALTHY once fewer than
     * HIGH_LOAD_THRESHOLD wait.
     */
    @Override
    public void run(Timeout timeout) throws Exception {
        try {
            int count = 0;

            // Register at most BATCH_SIZE clients per run
            while (!pending.isEmpty() && count < BATCH_SIZE) {
                Client client = pending.poll();

                if (client != null) {
                    world.registerPlayer(client);
                }

                // Counted even when poll returns null, so the loop always ends.
                count++;
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        if (pending.size() < HIGH_LOAD_THRESHOLD && world.status == World.Status.HIGH_LOAD) {
            recover();
        }

        // Outside the try, so an Exception from registration does not stop the queue from running
        // again.
        world.scheduleTask(timeout.task(), POLL_INTERVAL_MS);
    }

    protected void start() {
        world.startTask(this);
    }

    /**
     * Status is re-evaluated here before adding, and after each run of the queue.
     */
    protected void enqueue(Client client) {
        if (pending.size() >= HIGH_LOAD_THRESHOLD) {
            if (world.status != World.Status.HIGH_LOAD) {
                log.warn("SERVER OVERLOADED -- Login queue is too large, setting Server Status to HIGH_LOAD");
            }

            world.status = World.Status.HIGH_LOAD;
        } else if (world.status == World.Status.HIGH_LOAD) {
            recover();
        }

        pending.add(client);
    }

    private void recover() {
        log.warn("SERVER RECOVERED -- Login queue size has decreased, setting Server Status to HEALTHY");

        world.status = World.Status.HEALTHY;
    }
}
