/* Stand-in for the host game's EntityRenderer, not its code. */
package net.minecraft.client.render.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.render.EntityRendererDispatcher;
import net.minecraft.client.render.PlayerSkinParser;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.world.World;

public class EntityRenderer<T extends Entity> {
	protected EntityRendererDispatcher renderDispatcher;
	protected float shadowSize;
	public Class<? extends T> entityClass;
	public World world;
	/** The calls received, in order, such as "render 0.5 1.0 -2.0". */
	public final List<String> calls = new ArrayList<>();

	public void init(Class<? extends T> entityClass, EntityRendererDispatcher dispatcher) {
		this.entityClass = entityClass;
		this.renderDispatcher = dispatcher;
	}

	public void onWorldChanged(World world) {
		this.world = world;
		calls.add("onWorldChanged");
	}

	/**
	 * This stub draws nothing and only appends a line to calls; the host game's renderer keeps no
	 * such list.
	 */
	public void render(TessellatorGeneral tessellator, T entity, double x, double y, double z, float yaw, float partialTick) {
		calls.add("render " + x + " " + y + " " + z);
	}

	public void postRender(TessellatorGeneral tessellator, T entity, double x, double y, double z, float yaw, float partialTick) {
		calls.add("postRender " + x + " " + y + " " + z);
	}

	public void renderPreview(TessellatorGeneral tessellator, T entity, double x, double y, double z, float yaw, float partialTick) {
		calls.add("renderPreview " + x + " " + y + " " + z);
	}

	public void loadEntityTexture(T entity) {
	}

	protected FontRenderer getFont() {
		return renderDispatcher.font;
	}

	protected boolean bindDownloadableTexture(String url, String fallback, PlayerSkinParser parser) {
		return renderDispatcher.textureManager.bindDownloadableTexture(url, fallback, parser);
	}
}
