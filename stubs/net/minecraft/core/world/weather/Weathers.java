/* Stand-in for the host game's Weathers, not its code. */
package net.minecraft.core.world.weather;

public class Weathers {
	public static Weather OVERWORLD_CLEAR = new Weather("weather.clear", 1.0F, 0.0F);
	public static Weather OVERWORLD_FOG = new Weather("weather.fog", 0.5F, 0.2F);
}
