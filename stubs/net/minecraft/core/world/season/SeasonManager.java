/* Stand-in for the host game's SeasonManager, not its code. */
package net.minecraft.core.world.season;

public class SeasonManager {
	/** Null where the world has no seasons. */
	public Season currentSeason = Seasons.OVERWORLD_SUMMER;

	public Season getCurrentSeason() {
		return currentSeason;
	}
}
