/*
 * Checks how WorldConfiguration turns a typed world name into a display name and a save-folder
 * name, and a typed seed string into a numeric seed. JUnit gives each test a new temporary
 * directory, so folders made in one test don't affect another.
 */
package net.minecraft.core.world.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.world.save.SaveFormatDirectory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldConfigurationTest {
	@TempDir
	Path saves;

	/**
	 * Builds a new configuration with only the name set, so the folder name depends on nothing
	 * else a test changed.
	 */
	private String folder(String name) {
		WorldConfiguration config = new WorldConfiguration();
		config.setWorldName(name);
		return config.getFolderName(new SaveFormatDirectory(saves.toFile()));
	}

	@Test
	void emptyNameFallsBackToTranslatedDefault() {
		WorldConfiguration config = new WorldConfiguration();
		assertEquals("New World", config.getFinalWorldName());
		assertEquals("New World", folder(""));
	}

	@Test
	void nameOfSpacesKeepsItsSpacesButNotAsFolder() {
		WorldConfiguration config = new WorldConfiguration();
		config.setWorldName("   ");
		assertEquals("   ", config.getFinalWorldName());
		// The display name keeps blank spaces as typed, while the folder name treats them like an
		// empty name.
		assertEquals("New World", folder("   "));
	}

	@Test
	void charactersNotAllowedInFolderNamesBecomeUnderscores() {
		// Each of / \ : * ? becomes one underscore, so five such characters give five underscores.
		assertEquals("a_b_c_d_e_", folder("a/b\\c:d*e?"));
	}

	@Test
	void existingFoldersGetANumberFromTheUnsuffixedName() throws Exception {
		assertEquals("World", folder("World"));
		Files.createDirectory(saves.resolve("World"));
		assertEquals("World (1)", folder("World"));
		Files.createDirectory(saves.resolve("World (1)"));
		// The suffix is tried on the plain name, so the result is "World (2)" and not "World (1)
		// (1)".
		assertEquals("World (2)", folder("World"));
		new File(saves.toFile(), "Other").createNewFile();
		// A plain file named Other doesn't count as a taken folder.
		assertEquals("Other", folder("Other"));
	}

	@Test
	void seedsParseHashOrFallBackToTheStoredSeed() {
		WorldConfiguration config = new WorldConfiguration();
		long stored = config.getNumericSeed();
		assertEquals(stored, config.getFinalNumericSeed());
		config.setStringSeed("0");
		// A seed of "0" counts as no seed, so the stored seed is kept.
		assertEquals(stored, config.getFinalNumericSeed());
		config.setStringSeed("12345");
		assertEquals(12345L, config.getFinalNumericSeed());
		config.setStringSeed("abc");
		// Text that isn't a number falls back to its String hashCode: for "abc", 97*31*31 + 98*31
		// + 99 = 96354.
		assertEquals(96354L, config.getFinalNumericSeed());
		config.setStringSeed("99999999999999999999");
		// A number too large for a long also falls back to its hashCode.
		assertEquals("99999999999999999999".hashCode(), config.getFinalNumericSeed());
		config.regenNumericSeed();
		assertNotEquals(stored, config.getNumericSeed());
	}
}
