/* Stand-in for the host game's RenderGlobal, not its code. */
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.camera.EntityCameraFirstPerson;
import net.minecraft.client.render.camera.ICamera;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.util.phys.HitResult;

public class RenderGlobal {
	private final Minecraft mc;
	public float destroyProgress;

	public RenderGlobal(Minecraft mc) {
		this.mc = mc;
	}

	public void renderSky(float partialTick) {
	}

	public void cull(Object frustum, float partialTick) {
	}

	public void renderAurora(ICamera camera, float partialTick) {
	}

	/** Answers whether every chunk is up to date. */
	public boolean updateDirtyChunks(ICamera camera) {
		return true;
	}

	/** Caches the view and sets the render position to the camera's, then draws the world's entities, all but the one the camera looks out of. */
	public void renderEntities(ICamera camera, float partialTick) {
		EntityRendererDispatcher.instance.cacheActiveRenderInfo(camera, partialTick);
		EntityRendererDispatcher.renderPosX = camera.getX(partialTick);
		EntityRendererDispatcher.renderPosY = camera.getY(partialTick);
		EntityRendererDispatcher.renderPosZ = camera.getZ(partialTick);
		for (Entity entity : mc.currentWorld.entities) {
			if (!(camera instanceof EntityCameraFirstPerson c && c.mob == entity)) {
				EntityRendererDispatcher.instance.renderEntity(GLRenderer.getTessellator(), entity, partialTick);
			}
		}
	}

	public void drawBlockBreaking(ICamera camera, HitResult.Tile hit, float partialTick) {
	}

	public void drawSelectionBox(ICamera camera, HitResult hit, float partialTick) {
	}

	public void drawDebugEntityOutlines(ICamera camera, float partialTick) {
	}

	public void drawDebugChunkBorders(ICamera camera, float partialTick) {
	}

	public void renderClouds(float partialTick) {
	}
}
