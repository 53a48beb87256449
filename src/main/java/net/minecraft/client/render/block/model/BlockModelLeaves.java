/*
 * Renders leaf blocks as a standard cube. The static fancyGraphics flag in BlockModelGenericLeaves
 * chooses between the fancy texture and the plain leaves texture, and also decides whether faces
 * between two of these blocks are drawn. When canBeRetro is set and isRetro() returns true, fixed
 * retro oak textures replace both, and world rendering goes through renderStandardBlock with
 * untinted colour factors.
 */
package net.minecraft.client.render.block.model;

import net.minecraft.client.render.block.model.generic.BlockModelGenericLeaves;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.primitives.AABBdc;

public class BlockModelLeaves<T extends BlockLogic> extends BlockModelStandard<T> {
    protected final IconCoordinate fancyLeavesTexture;
    protected final boolean canBeRetro;
    /**
     * Both retro textures are looked up by fixed keys for every instance, but they are only used
     * when canBeRetro is true.
     */
    protected final IconCoordinate retroLeaves = TextureRegistry.getTexture("minecraft:block/leaves/oak_retro");
    protected final IconCoordinate retroLeavesFancy = TextureRegistry.getTexture("minecraft:block/leaves/oak_retro_fancy");

    public BlockModelLeaves(Block<T> block, String leavesTex) {
        this(block, leavesTex, false);
    }

    public BlockModelLeaves(Block<T> block, String leavesTex, boolean canBeRetro) {
        super(block);
        setAllTextures(leavesTex);
        // The fancy texture key is the leaves key with "_fancy" appended. For example,
        // "minecraft:block/leaves/oak" becomes "minecraft:block/leaves/oak_fancy".
        this.fancyLeavesTexture = TextureRegistry.getTexture(leavesTex + "_fancy");
        this.canBeRetro = canBeRetro;
    }

    @Override
    public void renderStandalone(@NotNull TessellatorGeneral tessellator, int metadata, int lightmapCoord) {
        // renderBlocks is shared by other renders, so its tint flag is saved here and restored
        // after the superclass call. Without this, later standalone renders would keep the
        // overridden value.
        final boolean invTint = renderBlocks.useInventoryTint;

        // Inventory tint stays on unless the retro look is in effect.
        renderBlocks.useInventoryTint = !canBeRetro || !isRetro();

        super.renderStandalone(tessellator, metadata, lightmapCoord);

        renderBlocks.useInventoryTint = invTint;
    }

    @Override
    public boolean render(@NotNull TessellatorGeneral tessellator, @NotNull WorldSource worldSource, @NotNull TilePosc tilePos) {
        // The retro path skips the superclass render and calls renderStandardBlock directly with
        // colour factors of 1, 1, 1.
        if (canBeRetro && isRetro())
            return renderBlocks.renderStandardBlock(tessellator, worldSource,
                    this, block.getBoundsFromState(worldSource, tilePos), tilePos, 1, 1, 1);
        return super.render(tessellator, worldSource, tilePos);
    }

    @Nullable
    @Override
    public IconCoordinate getBlockTextureFromSideAndMetadata(@NotNull Side side, int data) {
        if (canBeRetro && isRetro())
            return BlockModelGenericLeaves.fancyGraphics ? retroLeavesFancy : retroLeaves;
        // In fast mode this falls back to the textures assigned by setAllTextures in the
        // constructor.
        return BlockModelGenericLeaves.fancyGraphics ? fancyLeavesTexture :
                super.getBlockTextureFromSideAndMetadata(side, data);
    }

    @Override
    public boolean shouldSideBeRendered(@NotNull WorldSource source, @NotNull AABBdc bounds, @NotNull TilePosc tilePos, @NotNull Side side) {
        // In fast mode the side is skipped when the queried position holds this same block. This
        // hides inner faces between neighbouring leaves.
        if (!BlockModelGenericLeaves.fancyGraphics && source.getBlockType(tilePos) == block)
            return false;
        return super.shouldSideBeRendered(source, bounds, tilePos, side);
    }
}
