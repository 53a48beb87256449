/* Stand-in for the host game's IPrecipitation, not its code. */
package net.minecraft.core.world.weather;

public interface IPrecipitation {
	boolean spawnRainParticles();

	String getPrecipitationTexturePath(float power, float intensity);

	Type getPrecipitationType();

	enum Type {
		SNOW_LIKE, RAIN_LIKE, INVERTED_RAIN_LIKE
	}
}
