/* Stand-in for the host game's MipmapType, not its code. */
package net.minecraft.client.option.enums;

public enum MipmapType {
	SMOOTH, TOP_LEFT
}
