/* Stand-in for the host game's InputType, not its code. */
package net.minecraft.client.input;

public enum InputType {
	MOUSE, CONTROLLER
}
