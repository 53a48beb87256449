/* Stand-in for the host game's MobRendererBipedArmored, not its code. */
package net.minecraft.client.render.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.core.entity.Mob;
import org.useless.dragonfly.models.entity.StaticEntityModel;

public class MobRendererBipedArmored<T extends Mob> extends EntityRenderer<T> {
	private final Map<String, StaticEntityModel> models = new HashMap<>();

	public MobRendererBipedArmored(float shadowSize) {
		this.shadowSize = shadowSize;
	}

	/** Positions the mob by its feet (heightOffset below y), binds its texture and draws its layers: 0 the body, 1 the armour. */
	@Override
	public void render(TessellatorGeneral tessellator, T mob, double x, double y, double z, float yaw, float partialTick) {
		super.render(tessellator, mob, x, y, z, yaw, partialTick);
		drawModel(tessellator, mob, x, y, z, yaw, partialTick);
	}

	@Override
	public void renderPreview(TessellatorGeneral tessellator, T mob, double x, double y, double z, float yaw, float partialTick) {
		super.renderPreview(tessellator, mob, x, y, z, yaw, partialTick);
		drawModel(tessellator, mob, x, y, z, yaw, partialTick);
	}

	private void drawModel(TessellatorGeneral tessellator, T mob, double x, double y, double z, float yaw, float partialTick) {
		GLRenderer.pushFrame();
		preRenderTransform(mob, x, y - mob.heightOffset, z, yaw, partialTick);
		loadEntityTexture(mob);
		float brightness = mob.getBrightness(partialTick);
		for (int layer = 0; layer < 2; layer++) {
			StaticEntityModel model = getAndSetupModelForLayer(mob, brightness, partialTick, layer);
			if (model != null) model.render();
		}
		renderAdditional(tessellator, mob, partialTick);
		GLRenderer.popFrame();
	}

	/** Name tags and the like, after the body, placed from the feet. */
	@Override
	public void postRender(TessellatorGeneral tessellator, T mob, double x, double y, double z, float yaw, float partialTick) {
		super.postRender(tessellator, mob, x, y, z, yaw, partialTick);
		renderSpecials(tessellator, mob, x, y - mob.heightOffset, z);
	}

	protected void renderSpecials(TessellatorGeneral tessellator, T mob, double x, double y, double z) {
	}

	protected void preRenderTransform(T mob, double x, double y, double z, float yaw, float partialTick) {
		GLRenderer.modelM4f().translate((float) x, (float) y, (float) z);
	}

	protected void renderAdditional(TessellatorGeneral tessellator, T mob, float partialTick) {
	}

	protected StaticEntityModel getActiveModel(T mob) {
		return getModel("main");
	}

	/** Layer 0 is the mob's own model; there is no armour to draw. */
	protected StaticEntityModel getAndSetupModelForLayer(T mob, float brightness, float partialTick, int layer) {
		return layer == 0 ? setupAnimations(mob, getActiveModel(mob), partialTick, layer) : null;
	}

	/** Resets the bones and turns the head by the look angles. */
	protected StaticEntityModel setupAnimations(T mob, StaticEntityModel model, float partialTick, int layer) {
		if (model == null) return null;
		model.resetBones();
		model.getTransform("head").rotY = Math.toRadians(mob.yRot - mob.yBodyRot);
		model.getTransform("head").rotX = Math.toRadians(mob.xRot);
		return model;
	}

	/** The model of that name; each name gets one model for this renderer. */
	protected StaticEntityModel getModel(String name) {
		return models.computeIfAbsent(name, StaticEntityModel::new);
	}

	protected float getMaxDeathRotation(T mob) {
		return 90.0F;
	}

	/** Interpolated body yaw, in radians. */
	protected float getBodyYaw(T mob, float partialTick) {
		return (float) Math.toRadians(mob.yBodyRotO + (mob.yBodyRot - mob.yBodyRotO) * partialTick);
	}

	/** A dark quad over the mob's head at (x, y, z), then the name on it. */
	protected void renderLivingLabel(TessellatorGeneral tessellator, T mob, String name, double x, double y, double z, int maxDistance, boolean sneaking) {
		int half = getFont().stringWidth(name) / 2;
		double top = y + mob.bbHeight + 0.5;
		tessellator.startDrawingQuads();
		tessellator.setColor4f(0.0F, 0.0F, 0.0F, 0.25F);
		tessellator.addVertex(x - half / 40.0, top, z);
		tessellator.addVertex(x - half / 40.0, top + 0.25, z);
		tessellator.addVertex(x + half / 40.0, top + 0.25, z);
		tessellator.addVertex(x + half / 40.0, top, z);
		tessellator.draw();
		getFont().renderCentered(name, 0, 0).call();
	}
}
