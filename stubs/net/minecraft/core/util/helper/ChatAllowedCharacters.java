/* Stand-in for the host game's ChatAllowedCharacters, not its code. */
package net.minecraft.core.util.helper;

public class ChatAllowedCharacters {
	/** Characters a folder name can't hold. */
	public static char[] ALLOWED_CHARACTERS_ARRAY = {'/', '\n', '\r', '\t', '\0', '\f', '`', '?', '*', '\\', '<', '>', '|', '"', ':'};
}
