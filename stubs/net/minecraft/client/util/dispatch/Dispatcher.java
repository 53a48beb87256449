/* Stand-in for the host game's Dispatcher, not its code. */
package net.minecraft.client.util.dispatch;

import java.util.HashMap;
import java.util.Map;

public class Dispatcher<K, V> {
	protected final Map<K, V> dispatches = new HashMap<>();

	public void addDispatch(K key, V value) {
		dispatches.put(key, value);
	}

	public boolean hasDispatch(K key) {
		return dispatches.containsKey(key);
	}

	/** The registered value, or the default for a key without one. */
	public V getDispatch(K key) {
		V value = dispatches.get(key);
		return value != null ? value : getDefault();
	}

	protected V getDefault() {
		return null;
	}
}
