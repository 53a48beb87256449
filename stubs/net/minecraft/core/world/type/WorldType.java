/* Stand-in for the host game's WorldType, not its code. */
package net.minecraft.core.world.type;

import net.minecraft.core.world.weather.Weather;

public class WorldType {
	public final Weather defaultWeather;
	public final boolean retro;

	public WorldType(Weather defaultWeather, boolean retro) {
		this.defaultWeather = defaultWeather;
		this.retro = retro;
	}

	public Weather getDefaultWeather() {
		return defaultWeather;
	}
}
