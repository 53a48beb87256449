/* Stand-in for the host game's DescriptionPromptEnum, not its code. */
package net.minecraft.client.option.enums;

import net.minecraft.client.Minecraft;

public enum DescriptionPromptEnum {
	NEVER, ALWAYS;

	public static boolean showDescription(Minecraft mc) {
		return mc.gameSettings.descriptionPrompt.value == ALWAYS;
	}
}
