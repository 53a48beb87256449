/* Stand-in for the host game's StatList, not its code. */
package net.minecraft.core.achievement.stat;

import java.util.HashMap;
import java.util.Map;

public class StatList {
	/** Encounter stat of each entity, by the entity's namespace id. */
	public static Map<Object, Object> mobEncounterStats = new HashMap<>();
}
