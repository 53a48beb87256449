/* Stand-in for the host game's ItemTags, not its code. */
package net.minecraft.core.item.tag;

public class ItemTags {
	public static Object PREVENT_CREATIVE_MINING = "prevent_creative_mining";
}
