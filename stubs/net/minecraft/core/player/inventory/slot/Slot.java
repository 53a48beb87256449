/* Stand-in for the host game's Slot, not its code. */
package net.minecraft.core.player.inventory.slot;

public class Slot {
	public int index;
	public int x;
	public int y;
	public boolean discovered;
	public final Object container;

	public Slot(Object container, int index, int x, int y) {
		this.container = container;
		this.index = index;
		this.x = x;
		this.y = y;
	}
}
