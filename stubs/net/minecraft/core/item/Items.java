/* Stand-in for the host game's Items, not its code. */
package net.minecraft.core.item;

public class Items {
	public static Item TOOL_CLOCK = new Item("item.tool.clock", 16384);
	public static Item TOOL_COMPASS = new Item("item.tool.compass", 16385);
	public static Item TOOL_CALENDAR = new Item("item.tool.calendar", 16386);
	public static Item AMMO_SNOWBALL = new Item("item.ammo.snowball", 16387);
	public static Item EGG_CHICKEN = new Item("item.egg.chicken", 16388);
	public static Item AMMO_FIREBALL = new Item("item.ammo.fireball", 16389);
	public static Item AMMO_PEBBLE = new Item("item.ammo.pebble", 16390);
}
