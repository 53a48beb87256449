/* Stand-in for the host game's ArtType, not its code. */
package net.minecraft.core.enums;

public enum ArtType {
	SMALL, LARGE
}
