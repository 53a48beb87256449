/* Stand-in for the host game's Weather, not its code. */
package net.minecraft.core.world.weather;

public class Weather {
	public final String languageKey;
	public final float fogDistanceMultiplier;
	/** How far full weather darkens the fog colour. */
	public final float fogDarkening;

	public Weather(String languageKey, float fogDistanceMultiplier, float fogDarkening) {
		this.languageKey = languageKey;
		this.fogDistanceMultiplier = fogDistanceMultiplier;
		this.fogDarkening = fogDarkening;
	}

	public float getFogDistanceMultiplier() {
		return fogDistanceMultiplier;
	}

	public float[] modifyFogColor(float r, float g, float b, float intensity) {
		float f = 1.0F - fogDarkening * intensity;
		return new float[]{r * f, g * f, b * f};
	}

	public String getNameLanguageKey() {
		return languageKey;
	}
}
