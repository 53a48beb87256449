/* Stand-in for the host game's Materials, not its code. */
package net.minecraft.core.block.material;

public class Materials {
	public static Material AIR = new Material(false, false);
	public static Material STONE = new Material(true, true);
	public static Material DIRT = new Material(true, true);
	public static Material WOOD = new Material(true, true);
	public static Material LEAVES = new Material(true, false);
	public static Material GLASS = new Material(true, false);
	public static Material PLANT = new Material(false, false);
	public static Material WATER = new Material(false, false);
	public static Material LAVA = new Material(false, false);
}
