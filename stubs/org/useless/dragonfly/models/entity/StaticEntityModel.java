/* Stand-in for the host game's StaticEntityModel, not its code. */
package org.useless.dragonfly.models.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.render.renderer.GLRenderer;
import org.joml.Matrix4f;

public class StaticEntityModel {
	/** Names of the models rendered, in order. */
	public static final List<String> rendered = new ArrayList<>();
	/** The model matrix each of those was rendered with. */
	public static final List<Matrix4f> renderedWith = new ArrayList<>();
	public final String name;
	public final Map<String, BoneTransform> bones = new HashMap<>();

	public StaticEntityModel(String name) {
		this.name = name;
	}

	public void resetBones() {
		bones.values().forEach(BoneTransform::reset);
	}

	/** The bone's transform, made on first use. */
	public BoneTransform getTransform(String bone) {
		return bones.computeIfAbsent(bone, b -> new BoneTransform());
	}

	public void render() {
		rendered.add(name);
		renderedWith.add(new Matrix4f(GLRenderer.modelM4f()));
	}

	/** Moves the model matrix to the bone's pivot. */
	public void translateToBone(String bone) {
		BoneTransform t = getTransform(bone);
		GLRenderer.modelM4f().translate((float) t.posX, (float) t.posY, (float) t.posZ);
	}
}
