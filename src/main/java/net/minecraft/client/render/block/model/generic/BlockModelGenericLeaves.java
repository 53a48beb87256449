/*
 * Picks between two data models for a leaf block, one loaded from the key plus "_fancy" and one
 * from the key plus "_fast". The static fancyGraphics flag is set through setGraphicsLevel and
 * read on every call, both here and by BlockModelLeaves. So one switch changes the model and
 * culling for all leaf models at once.
 */
package net.minecraft.client.render.block.model.generic;

import net.minecraft.client.render.block.model.BlockModelDispatcher;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.util.helper.Direction;
import net.minecraft.core.world.WorldSource;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.useless.dragonfly.models.block.StaticBlockModel;

public class BlockModelGenericLeaves<T extends BlockLogic> extends BlockModelGeneric<T> {
    /**
     * The flag is static and shared, and it starts false, so fast models are used until
     * setGraphicsLevel is called.
     */
    public static boolean fancyGraphics;

    @NotNull
    public StaticBlockModel fast;

    public BlockModelGenericLeaves(@NotNull Block<T> block, @NotNull String key) {
        super(block, BlockModelDispatcher.loadDataModel(key + "_fancy"));
        this.fast = BlockModelDispatcher.loadDataModel(key + "_fast").asModel();
    }

    public static void setGraphicsLevel(boolean graphicsLevel) {
        fancyGraphics = graphicsLevel;
    }

    @Override
    @NotNull
    public StaticBlockModel getModelFromData(int data) {
        // In fast mode the data value is ignored, so every metadata value gets the same fast
        // model.
        return fancyGraphics ? super.getModelFromData(data) : fast;
    }

    @Override
    public boolean cullSide(@NotNull WorldSource worldSource, @NotNull TilePosc blockPos, @Nullable Direction direction) {
        if (fancyGraphics)
            return super.cullSide(worldSource, blockPos, direction);

        // In fast mode, faces touching the same block or an opaque cube are hidden
        if (direction != null) {
            // The neighbour is the tile one step from blockPos in the given direction.
            TilePos neighbourPos = blockPos.add(direction, new TilePos());
            return worldSource.getBlockType(neighbourPos) == block || worldSource.isBlockOpaqueCube(neighbourPos);
        }
        // A null direction never culls, so those faces are always kept in fast mode.
        return false;
    }
}
