package net.minecraft.core.world.settings;

import java.util.Random;

import net.minecraft.core.data.gamerule.GameRuleCollection;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.player.gamemode.Gamemodes;
import net.minecraft.core.util.helper.ChatAllowedCharacters;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.save.ISaveFormat;
import net.minecraft.core.world.type.WorldTypeGroups;

import org.jetbrains.annotations.NotNull;

public class WorldConfiguration {
	@NotNull
	private String worldName = "";
	/**
	 * Each new configuration starts with its own random seed, used when no string seed is given.
	 */
	private long numericSeed = new Random().nextLong();
	@NotNull
	private String stringSeed = "";
	private boolean cheatsEnabled = false;
	@NotNull
	private Gamemode gamemode = Gamemodes.SURVIVAL;
	@NotNull
	private WorldTypeGroups.Group worldTypeGroup = WorldTypeGroups.DEFAULT;
	@NotNull
	private final GameRuleCollection gameRuleCollection = new GameRuleCollection();

	/**
	 * @return The world name.
	 */
	@NotNull
	public String getWorldName() {
		return this.worldName;
	}

	/**
	 * An empty name is replaced by the translated default label. This method does not trim, so a
	 * name of only spaces is returned as it is.
	 */
	@NotNull
	public String getFinalWorldName() {
		if (MathHelper.stringNullOrLengthZero(this.worldName)) {
			return I18n.getInstance().translateKey("gui.create_world.label.new_world");
		}
		return this.worldName;
	}

	/**
	 * Sets the world name.
	 */
	public void setWorldName(@NotNull String worldName) {
		this.worldName = worldName;
	}

	/**
	 * @return The numeric seed value to be used for generation.
	 */
	public long getNumericSeed() {
		return this.numericSeed;
	}

	/**
	 * Gets either the string or numeric seed.
	 * If the provided string is written as an integer or long, return that.
	 * If a string is provided that isn't a numeric value, hash it and return that.
	 * Otherwise, fall back to {@link #getNumericSeed()}.
	 *
	 * @return The seed to be provided to generation methods.
	 */
	public long getFinalNumericSeed() {
		// A null or empty string seed means the stored random seed is used unchanged.
		if (MathHelper.stringNullOrLengthZero(this.stringSeed)) {
			return this.numericSeed;
		}
		try {
			long parsedSeed = Long.parseLong(this.stringSeed);
			// A parsed zero is never used as the seed, so "0" falls through to the stored numeric
			// seed below.
			if (parsedSeed != 0) {
				return parsedSeed;
			}
		} catch (@NotNull NumberFormatException e) {
			// Text that does not parse as a long, including numbers outside the long range, is
			// seeded from String.hashCode. That int is widened to a long, so "abc" gives 96354.
			return this.stringSeed.hashCode();
		}
		return this.numericSeed;
	}

	/**
	 * Resets the numeric seed, generating a new value.
	 */
	public void regenNumericSeed() {
		this.numericSeed = new Random().nextLong();
	}

	/**
	 * @return The string seed. This can be a numeric seed, or hashed into one.
	 */
	@NotNull
	public String getStringSeed() {
		return this.stringSeed;
	}

	/**
	 * Sets the string seed.
	 *
	 * @param seed Can be a numeric or alphabetical string. If numeric, the string will be parsed and used as the seed.
	 *             If alphabetical, the string's hashed value will be used as the seed.
	 */
	public void setStringSeed(@NotNull String seed) {
		this.stringSeed = seed;
	}

	/**
	 * @return If cheats are enabled.
	 */
	public boolean getCheatsEnabled() {
		return this.cheatsEnabled;
	}

	/**
	 * Sets cheat mode.
	 */
	public void setCheatsEnabled(boolean cheatsEnabled) {
		this.cheatsEnabled = cheatsEnabled;
	}

	/**
	 * @return The currently set gamemode.
	 */
	@NotNull
	public Gamemode getGamemode() {
		return this.gamemode;
	}

	/**
	 * Sets the gamemode.
	 */
	public void setGamemode(@NotNull Gamemode gamemode) {
		this.gamemode = gamemode;
	}

	/**
	 * @return The currently set world type group.
	 */
	@NotNull
	public WorldTypeGroups.Group getWorldTypeGroup() {
		return this.worldTypeGroup;
	}

	/**
	 * Sets the world type group.
	 */
	public void setWorldTypeGroup(@NotNull WorldTypeGroups.Group worldTypeGroup) {
		this.worldTypeGroup = worldTypeGroup;
	}

	/**
	 * @return The game rules for the world.
	 */
	@NotNull
	public GameRuleCollection getGameRuleCollection() {
		return this.gameRuleCollection;
	}

	public @NotNull String getFolderName(@NotNull ISaveFormat saveFormat) {
		final char @NotNull [] invalidCharacters =  ChatAllowedCharacters.ALLOWED_CHARACTERS_ARRAY;
		// Trimming first makes a name of only spaces fall back to the translated default below.
		@NotNull String folderName = this.worldName.trim();
		if (MathHelper.stringNullOrLengthZero(folderName)) {
			folderName = I18n.getInstance().translateKey("gui.create_world.label.new_world");
		}
		for (char invalidCharacter : invalidCharacters) {
			folderName = folderName.replace(invalidCharacter, '_');
		}
		final @NotNull String fixedFolderName = folderName;
		int count = 1;
		// The suffix is always built from the unsuffixed name, so if "World" and "World (1)" both
		// exist this yields "World (2)" rather than "World (1) (2)".
		while (saveFormat.getLevelData(folderName) != null) {
			folderName = fixedFolderName + " (" + count + ")";
			count++;
		}
		return folderName;
	}
}
