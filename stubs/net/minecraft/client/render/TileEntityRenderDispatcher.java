/* Stand-in for the host game's TileEntityRenderDispatcher, not its code. */
package net.minecraft.client.render;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.render.tileentity.TileEntityRenderer;
import net.minecraft.core.block.entity.TileEntity;

public class TileEntityRenderDispatcher {
	public static TileEntityRenderDispatcher instance = new TileEntityRenderDispatcher();
	public final Map<Class<?>, TileEntityRenderer<?>> renderers = new HashMap<>();

	/** The renderer of that tile entity's class; null for none or a null tile entity. */
	@SuppressWarnings("unchecked")
	public <T extends TileEntity> TileEntityRenderer<T> getRenderer(T tileEntity) {
		return tileEntity == null ? null : (TileEntityRenderer<T>) renderers.get(tileEntity.getClass());
	}
}
