/* Stand-in for the host game's PlayerConfig, not its code. */
package net.minecraft.core.entity.player;

public class PlayerConfig {
	public boolean sleeveLeft = true, sleeveRight = true, hat = true, jacket = true, pantLeft = true, pantRight = true;
	public boolean cape = true, devModel = true;

	public boolean sleeveLeftEnabled() {
		return sleeveLeft;
	}

	public boolean sleeveRightEnabled() {
		return sleeveRight;
	}

	public boolean hatEnabled() {
		return hat;
	}

	public boolean jacketEnabled() {
		return jacket;
	}

	public boolean pantLeftEnabled() {
		return pantLeft;
	}

	public boolean pantRightEnabled() {
		return pantRight;
	}

	public boolean capeEnabled() {
		return cape;
	}

	public boolean devModelEnabled() {
		return devModel;
	}
}
