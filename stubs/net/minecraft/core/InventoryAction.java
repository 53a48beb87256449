/* Stand-in for the host game's InventoryAction, not its code. */
package net.minecraft.core;

public enum InventoryAction {
	CLICK_LEFT, CLICK_RIGHT
}
