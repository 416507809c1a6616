/*
 * Hands each client values from random tables filled once at construction, walking them with a
 * per-client position so that every client sees the same cycle of 2048 values per table. nextValue
 * reads the global table, nextLevelValue reads one row per level, and copyCounter lets a new
 * client resume where an old one stopped.
 */
package com.lanravo.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClientSequencer {

	private SecureRandom random = new SecureRandom();

	private Map<Client, Integer> globalCounters = new ConcurrentHashMap<>();
	/**
	 * Each entry is 0 to 9, from nextInt(10).
	 */
	private int[] randomOffsets = new int[2048];

	private ArrayList<ConcurrentHashMap<Client, Integer>> levelCounters = new ArrayList<>();
	/**
	 * Row i holds values 0 to i-1; row 0 is never filled, so it stays all zero.
	 */
	private int[][] levelOffsets = new int[10][2048];

	public ClientSequencer() {
		for (int i = 0; i < 2048; i++) {
			randomOffsets[i] = random.nextInt(10);
		}

		levelCounters.add(0, new ConcurrentHashMap<Client, Integer>());

		// Starts at 1 because nextInt(0) would throw; level 0 still gets its counter map above.
		for (int i = 1; i < 10; i++) {
			levelCounters.add(i, new ConcurrentHashMap<Client, Integer>());

			for (int y = 0; y < 2048; y++) {
				levelOffsets[i][y] = random.nextInt(i);
			}
		}
	}

	/**
	 * level must be 0 to 9. Each call advances the client's index, which wraps around the table
	 * after 2048 calls for one client and level.
	 */
	public int nextLevelValue(Client client, int level) {
		if (levelCounters.get(level).containsKey(client)) {
			int offset = levelCounters.get(level).get(client);
			int nextValue = levelOffsets[level][offset];
			levelCounters.get(level).put(client, (offset + 1) % 2048);
			
			return nextValue;
		} else {
			// A new client's first value is entry 0, so its stored position starts at 1; for
			// example, the second call reads entry 1, and after entry 2047 the position becomes
			// (2047+1)%2048 = 0.
			levelCounters.get(level).put(client, 1);
			return levelOffsets[level][0];
		}
	}

	public int nextValue(Client client) {
		if (globalCounters.containsKey(client)) {
			int offset = globalCounters.get(client);
			int nextValue = randomOffsets[offset];
			globalCounters.put(client, (offset + 1) % 2048);

			return nextValue;
		} else {
			globalCounters.put(client, 1);
			return randomOffsets[0];
		}
	}

	/**
	 * Copies positions only where oldClient has one, and oldClient keeps its own entries; the
	 * result is always null.
	 */
	public Object copyCounter(Client incoming, Client oldClient) {
		if (globalCounters.keySet().contains(oldClient)) {
			globalCounters.put(incoming, globalCounters.get(oldClient));
		}

		for (ConcurrentHashMap<Client, Integer> map : levelCounters) {
			if (map.containsKey(oldClient)) {
				map.put(incoming, map.get(oldClient));
			}
		}
		return null;
	}

	public SecureRandom getRandom() {
		return random;
	}

	public void setRandom(SecureRandom random) {
		this.random = random;
	}
}
