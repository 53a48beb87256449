/* Stand-in for the host game's WorldTypeGroups, not its code. */
package net.minecraft.core.world.type;

public class WorldTypeGroups {
	public static Group DEFAULT = new Group();

	public static class Group {
	}
}
