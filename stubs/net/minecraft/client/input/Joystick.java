/* Stand-in for the host game's Joystick, not its code. */
package net.minecraft.client.input;

public class Joystick {
	public double x, y;

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}
