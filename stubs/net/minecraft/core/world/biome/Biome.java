/* Stand-in for the host game's Biome, not its code. */
package net.minecraft.core.world.biome;

import net.minecraft.core.world.weather.Weather;

public class Biome {
	public String translationKey;
	public Weather[] blockedWeathers;
	public double temperature;
	public double humidity;

	public Biome(String translationKey, double temperature, double humidity, Weather... blockedWeathers) {
		this.translationKey = translationKey;
		this.temperature = temperature;
		this.humidity = humidity;
		this.blockedWeathers = blockedWeathers;
	}
}
