/* Stand-in for the host game's SoundCategory, not its code. */
package net.minecraft.core.sound;

public enum SoundCategory {
	WEATHER_SOUNDS
}
