/* Stand-in for the host game's Season, not its code. */
package net.minecraft.core.world.season;

import net.minecraft.core.lang.I18n;

public class Season {
	public final String translationKey;

	public Season(String translationKey) {
		this.translationKey = translationKey;
	}

	public String getTranslatedName() {
		return I18n.getInstance().translateKey(translationKey);
	}
}
