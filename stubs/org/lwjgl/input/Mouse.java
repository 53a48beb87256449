/* Stand-in for the host game's Mouse, not its code. */
package org.lwjgl.input;

public class Mouse {
	public static int x, y;
	public static int dWheel;
	public static boolean grabbed;

	public static int getX() {
		return x;
	}

	public static int getY() {
		return y;
	}

	/** Wheel movement since the last call. */
	public static int getDWheel() {
		int d = dWheel;
		dWheel = 0;
		return d;
	}

	public static boolean isGrabbed() {
		return grabbed;
	}
}
