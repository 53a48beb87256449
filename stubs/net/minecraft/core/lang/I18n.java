/* Stand-in for the host game's I18n, not its code. */
package net.minecraft.core.lang;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class I18n {
	private static I18n instance;
	private final Properties translations = new Properties();

	private I18n() {
		try (InputStream in = I18n.class.getResourceAsStream("/lang/en_US.lang")) {
			if (in != null) translations.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static I18n getInstance() {
		if (instance == null) instance = new I18n();
		return instance;
	}

	/** An unknown key is answered with itself. */
	public String translateKey(String key) {
		return translations.getProperty(key, key);
	}

	public String translateKeyAndFormat(String key, Object... args) {
		return String.format(translateKey(key), args);
	}
}
