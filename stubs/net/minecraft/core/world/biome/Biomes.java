/* Stand-in for the host game's Biomes, not its code. */
package net.minecraft.core.world.biome;

public class Biomes {
	public static Biome OVERWORLD_GRASSLANDS = new Biome("biome.overworld.grasslands", 0.7, 0.5);
}
