/* Stand-in for the host game's Dimension, not its code. */
package net.minecraft.core.world;

public class Dimension {
	public static Dimension OVERWORLD = new Dimension(0);
	public static Dimension NETHER = new Dimension(-1);
	public int id;

	public Dimension(int id) {
		this.id = id;
	}
}
