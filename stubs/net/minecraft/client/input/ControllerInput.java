/* Stand-in for the host game's ControllerInput, not its code. */
package net.minecraft.client.input;

public class ControllerInput {
	public double cursorX, cursorY;
	public final Joystick joyRight = new Joystick();
}
