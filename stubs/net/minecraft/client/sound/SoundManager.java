/* Stand-in for the host game's SoundManager, not its code. */
package net.minecraft.client.sound;

public class SoundManager {
	public void tick() {
	}
}
