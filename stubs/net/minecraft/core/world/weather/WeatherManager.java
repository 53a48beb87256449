/* Stand-in for the host game's WeatherManager, not its code. */
package net.minecraft.core.world.weather;

public class WeatherManager {
	public Weather currentWeather;
	public float intensity = 1.0F;
	public float power = 1.0F;

	public float getWeatherIntensity() {
		return intensity;
	}

	public float getWeatherPower() {
		return power;
	}
}
