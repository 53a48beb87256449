/* Stand-in for the host game's PlayerInput, not its code. */
package net.minecraft.client.input;

public class PlayerInput {
	public boolean pressedLookUp, pressedLookDown, pressedLookLeft, pressedLookRight;
}
