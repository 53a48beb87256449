/* Stand-in for the host game's ItemModel, not its code. */
package net.minecraft.client.render.item.model;

import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.render.ItemRenderer;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.item.ItemStack;

public class ItemModel {
	/** Draws the item's icon as one quad in front of the camera. */
	public void renderFirstPerson(TessellatorGeneral tessellator, ItemRenderer itemRenderer, PlayerLocal player, ItemStack stack, int lightmapCoord, float partialTick) {
		IconCoordinate icon = TextureRegistry.getTexture("minecraft:item/" + stack.getItem().key);
		tessellator.startDrawingQuads();
		tessellator.addVertexWithUV(0.0, 0.0, -1.0, icon.getIconUMin(), icon.getIconVMax());
		tessellator.addVertexWithUV(1.0, 0.0, -1.0, icon.getIconUMax(), icon.getIconVMax());
		tessellator.addVertexWithUV(1.0, 1.0, -1.0, icon.getIconUMax(), icon.getIconVMin());
		tessellator.addVertexWithUV(0.0, 1.0, -1.0, icon.getIconUMin(), icon.getIconVMin());
		tessellator.draw();
	}
}
