/* Stand-in for the host game's StatsCounter, not its code. */
package net.minecraft.core.achievement.stat;

import java.util.HashMap;
import java.util.Map;

public class StatsCounter {
	public final Map<Object, Integer> values = new HashMap<>();

	public int readStat(Object stat) {
		return values.getOrDefault(stat, 0);
	}
}
