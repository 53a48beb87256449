/* Stand-in for the host game's WeightedRandomBag, not its code. */
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public class WeightedRandomBag<T> {
	private final List<T> entries = new ArrayList<>();

	public void addEntry(T entry) {
		entries.add(entry);
	}

	public List<T> getEntries() {
		return entries;
	}
}
