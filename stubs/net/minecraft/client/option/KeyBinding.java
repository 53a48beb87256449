/* Stand-in for the host game's KeyBinding, not its code. */
package net.minecraft.client.option;

public class KeyBinding {
	public boolean pressed;

	public boolean isPressed() {
		return pressed;
	}
}
