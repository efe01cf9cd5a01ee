package com.quavano.android.andengine.entity.factory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of at most cacheSize entries that drops the least recently used one when full.
 */
public class LRUCache<K, V> extends LinkedHashMap<K, V> {
	private final int cacheSize;

	public LRUCache(int cacheSize) {
		// access order: get moves an entry to the most recently used end
		super(16, 0.75f, true);
		this.cacheSize = cacheSize;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
		return size() > cacheSize;
	}

	/**
	 * The entries from least to most recently used.
	 */
	public Collection<Map.Entry<K, V>> getAll() {
		return new ArrayList<Map.Entry<K, V>>(entrySet());
	}
}
