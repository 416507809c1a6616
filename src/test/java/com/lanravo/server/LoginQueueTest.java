/*
 * Checks the load status: 1000 queued clients keep the world HEALTHY, the 1001st makes it
 * HIGH_LOAD, and once the queue runs and takes some in it returns to HEALTHY.
 */
package com.lanravo.server;

import static com.lanravo.server.TestServer.await;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LoginQueueTest {

	@Test
	void highLoadAtAThousandWaitingAndHealthyAgainOnceARunTakesSomeIn() {
		World world = new World();
		world.status = World.Status.HEALTHY;
		LoginQueue queue = world.getLoginQueue();
		for (int i = 0; i < 1000; i++) {
			queue.enqueue(new Client(world, null));
		}
		assertEquals(World.Status.HEALTHY, world.status);
		queue.enqueue(new Client(world, null));
		assertEquals(World.Status.HIGH_LOAD, world.status);

		queue.start();
		await(() -> world.status == World.Status.HEALTHY);
	}
}
