/* Stand-in for the host game's BlockModelMojangData, not its code. */
package org.useless.dragonfly.data.block.mojang;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.render.texturepack.TexturePackList;
import org.useless.dragonfly.models.block.StaticBlockModel;

public class BlockModelMojangData {
	private static final Pattern ENTRY = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"([^\"]*)\"");
	/** Texture variables of the model's "textures" object. */
	public final Map<String, String> textures = new HashMap<>();
	private StaticBlockModel model;

	/** Reads the string entries of a model file's "textures" object. */
	public BlockModelMojangData(String json) {
		int start = json.indexOf("\"textures\"");
		if (start < 0) return;
		Matcher m = ENTRY.matcher(json.substring(json.indexOf('{', start), json.indexOf('}', start)));
		while (m.find()) textures.put(m.group(1), m.group(2));
	}

	public StaticBlockModel asModel() {
		if (model == null) model = new StaticBlockModel(textures);
		return model;
	}

	public static class Cache {
		private static final Map<String, BlockModelMojangData> cache = new HashMap<>();
		private static final BlockModelMojangData MISSING = new BlockModelMojangData("{\"textures\": {\"all\": \"minecraft:block/missing\"}}");

		/** Loads namespace:path from /assets/namespace/models/path.json of the pack; null if absent. */
		public static BlockModelMojangData loadModelData(TexturePackList packList, String id) {
			if (cache.containsKey(id)) return cache.get(id);
			String[] parts = id.split(":", 2);
			BlockModelMojangData data = null;
			try (InputStream in = packList.getResourceAsStream("/assets/" + parts[0] + "/models/" + parts[1] + ".json")) {
				if (in != null) data = new BlockModelMojangData(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			cache.put(id, data);
			return data;
		}

		public static BlockModelMojangData getMissingModel() {
			return MISSING;
		}

		public static void resetCache() {
			cache.clear();
		}
	}
}
