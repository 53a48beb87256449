/* Stand-in for the host game's StaticBlockModel, not its code. */
package org.useless.dragonfly.models.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.util.helper.Direction;

public class StaticBlockModel {
	public final List<Face> faces = new ArrayList<>();
	public final IconCoordinate particleTexture;

	/** One side of the cube: where it faces, its texture, and the neighbour that can hide it. */
	public record Face(Direction direction, IconCoordinate texture, Direction cullface) {
	}

	/**
	 * A full cube. Each side takes the texture named after its direction (north, up, ...), else
	 * top, bottom or side, else all.
	 */
	public StaticBlockModel(Map<String, String> textures) {
		for (Direction direction : Direction.values()) {
			String name = direction.name().toLowerCase();
			String group = direction == Direction.UP ? "top" : direction == Direction.DOWN ? "bottom" : "side";
			String texture = textures.getOrDefault(name, textures.getOrDefault(group, textures.get("all")));
			faces.add(new Face(direction, TextureRegistry.getTexture(texture), direction));
		}
		particleTexture = TextureRegistry.getTexture(textures.getOrDefault("particle", textures.getOrDefault("all", textures.get("side"))));
	}
}
