/* Stand-in for the host game's LightLayer, not its code. */
package net.minecraft.core.enums;

public enum LightLayer {
	SKY, BLOCK
}
