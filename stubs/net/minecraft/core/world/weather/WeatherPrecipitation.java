/* Stand-in for the host game's WeatherPrecipitation, not its code. */
package net.minecraft.core.world.weather;

public class WeatherPrecipitation extends Weather implements IPrecipitation {
	public final Type type;
	public final String texturePath;

	public WeatherPrecipitation(String languageKey, float fogDistanceMultiplier, float fogDarkening, Type type, String texturePath) {
		super(languageKey, fogDistanceMultiplier, fogDarkening);
		this.type = type;
		this.texturePath = texturePath;
	}

	@Override
	public boolean spawnRainParticles() {
		return type != Type.SNOW_LIKE;
	}

	@Override
	public String getPrecipitationTexturePath(float power, float intensity) {
		return texturePath;
	}

	@Override
	public Type getPrecipitationType() {
		return type;
	}
}
