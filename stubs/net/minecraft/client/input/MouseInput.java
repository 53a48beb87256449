/* Stand-in for the host game's MouseInput, not its code. */
package net.minecraft.client.input;

public class MouseInput {
	/** Mouse movement since the last frame. */
	public double deltaX, deltaY;
}
