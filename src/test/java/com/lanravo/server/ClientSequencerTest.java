/*
 * Checks that a ClientSequencer's per-client sequences repeat every 2048 calls: the second 2048
 * values of nextValue, and of nextLevelValue at level 9, equal the first 2048, even with the two
 * calls interleaved.
 */
package com.lanravo.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class ClientSequencerTest {

	@Test
	void sequencesWrapAroundTheTableAfter2048Calls() {
		ClientSequencer sequencer = new ClientSequencer();
		Client client = new Client(new World(), null);
		int[] first = new int[2048];
		int[] firstLevel = new int[2048];
		for (int i = 0; i < 2048; i++) {
			first[i] = sequencer.nextValue(client);
			firstLevel[i] = sequencer.nextLevelValue(client, 9);
		}
		int[] again = new int[2048];
		int[] againLevel = new int[2048];
		for (int i = 0; i < 2048; i++) {
			again[i] = sequencer.nextValue(client);
			againLevel[i] = sequencer.nextLevelValue(client, 9);
		}
		assertArrayEquals(first, again);
		assertArrayEquals(firstLevel, againLevel);
	}
}
