/* Stand-in for the host game's Seasons, not its code. */
package net.minecraft.core.world.season;

public class Seasons {
	public static Season OVERWORLD_SUMMER = new Season("season.overworld.summer");
}
