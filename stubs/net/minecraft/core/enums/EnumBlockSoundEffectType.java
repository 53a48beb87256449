/* Stand-in for the host game's EnumBlockSoundEffectType, not its code. */
package net.minecraft.core.enums;

public enum EnumBlockSoundEffectType {
	DIG
}
