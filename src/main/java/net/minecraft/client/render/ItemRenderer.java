/*
 * Draws the local player's first-person view: the held item through its item model, or else the
 * bare arm or a held object, plus full-screen overlays for burning, being inside a block and being
 * underwater. updateEquippedItem steps a raise/lower animation value, and the render methods read
 * it through getEquippedProgress, blending the last two values with partialTick. The rendered
 * stack only changes to the newly selected one once the animation has lowered it below 0.1, so the
 * old item sinks and the new one rises. All drawing goes through GLRenderer's global state, with
 * pushFrame and popFrame bracketing each set of model transforms.
 */
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.render.block.model.BlockModel;
import net.minecraft.client.render.block.model.BlockModelDispatcher;
import net.minecraft.client.render.entity.EntityRenderer;
import net.minecraft.client.render.entity.MobRendererPlayer;
import net.minecraft.client.render.item.model.ItemModelDispatcher;
import net.minecraft.client.render.renderer.BlendFactor;
import net.minecraft.client.render.renderer.CompareFunc;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.State;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.material.Materials;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.util.helper.MathHelper;

public class ItemRenderer {
    private final Minecraft mc;
    /**
     * Stack actually drawn; it can lag behind the inventory's selected stack while the lowering
     * animation runs.
     */
    private ItemStack itemToRender = null;
    /**
     * Equip animation value, 0 fully lowered and 1 fully raised; it starts at 0 and each update
     * moves it toward 0 or 1 by at most 0.4, so it stays within 0 to 1.
     */
    private float height = 0.0F;
    /**
     * Value of height before the latest updateEquippedItem call, kept for interpolation.
     */
    private float oHeight = 0.0F;
    /**
     * Slot index recorded when itemToRender was last replaced; -1 until the first replacement.
     */
    private int lastSlot = -1;

    public ItemRenderer(Minecraft minecraft) {
        mc = minecraft;
    }

    public float getEquippedProgress(float partialTick) {
        // Linear blend of the last two animation values, e.g. oHeight 0.2, height 0.6, partialTick
        // 0.5 gives 0.4.
        return oHeight + (height - oHeight) * partialTick;
    }

    public void renderItemInFirstPerson(float partialTick) {
        float equipProgress = getEquippedProgress(partialTick);
        PlayerLocal player = mc.thePlayer;
        // Pitch interpolated between the previous and current tick with the same partialTick blend
        // as the equip progress.
        float rotationPitch = player.xRotO + (player.xRot - player.xRotO) * partialTick;
        Lighting.enableLight();
        // The normal matrix is rotated by the interpolated pitch and yaw and then inverted before
        // anything in this method is drawn.
        GLRenderer.globalGetNormalTransformMatrix()
                .rotateX(org.joml.Math.toRadians(rotationPitch))
                .rotateY(org.joml.Math.toRadians(player.yRotO + (player.yRot - player.yRotO) * partialTick))
                .invert();
        // Snapshot of the rendered stack; the choice between item and hand rendering rests on it
        // alone, not on the inventory.
        ItemStack itemstack = itemToRender;

        if (itemstack != null) {
            // Held item
            GLRenderer.setColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            GLRenderer.setLightmapCoord1i(mc.thePlayer.getLightmap(partialTick));
            // The model registered for the item's type does its own placement; the player's
            // lightmap value is passed along as well as set globally.
            ItemModelDispatcher.getInstance().getDispatch(itemstack.getItem()).renderFirstPerson(
                    GLRenderer.getTessellator(),
                    this, player, itemstack, player.getLightmap(partialTick), partialTick);
        } else {
            // No item mode
            GLRenderer.pushFrame();
            // This state is set inside the frame pushed just above, which is closed at the
            // popFrame near the end of this branch.
            GLRenderer.enableState(State.BLEND);
            GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
            GLRenderer.enableState(State.DEPTH_TEST);
            GLRenderer.setDepthFunc(CompareFunc.LESS);
            float brightness = 1.0f;

            GLRenderer.setLightmapCoord1i(mc.thePlayer.getLightmap(partialTick));
            GLRenderer.setColor4f(brightness, brightness, brightness, 1.0F);

            EntityRenderer<? extends Entity> render = EntityRendererDispatcher.instance.getRenderer(mc.thePlayer);
            // The cast requires the renderer registered for the player to be a MobRendererPlayer;
            // any other type throws ClassCastException here.
            MobRendererPlayer playerRenderer = (MobRendererPlayer) render;

            // With no held object the arm is drawn; otherwise only the held object is drawn, with
            // its own bobbing.
            if (player.getHeldObject() == null) {
                // The left-handed branch repeats the right-handed transforms but mirrors X once
                // here and once more inside the inner frame.
                if (player.isLeftHanded()) {
                    float armOffsetScale = 0.8F;
                    float swingProgress = player.getSwingProgress(partialTick);
                    float swingAmountZ = MathHelper.sin(swingProgress * 3.1415927F);
                    // Example with swingProgress 0.25: swingAmountZ is sin(0.25π) ≈ 0.707 and
                    // swingAmountX is sin(0.5π) = 1, so the translate below moves X by -0.3, Y by
                    // sin(π)·0.4 ≈ 0 and Z by about -0.283.
                    float swingAmountX = MathHelper.sin(MathHelper.sqrt_float(swingProgress) * 3.1415927F);

                    GLRenderer.modelM4f().scale(-1.0f, 1.0f, 1.0f);
                    GLRenderer.modelM4f().translate(
                            -swingAmountX * 0.3f,
                            MathHelper.sin(MathHelper.sqrt_float(swingProgress) * 3.1415927F * 2.0f) * 0.4f,
                            -swingAmountZ * 0.4f);
                    // Equip offset on Y: equipProgress 1 gives -0.75·0.8 = -0.6, and equipProgress
                    // 0 gives -0.6 - 0.6 = -1.2, so a lowered arm sits 0.6 lower.
                    GLRenderer.modelM4f().translate(
                            0.8F * armOffsetScale,
                            -0.75F * armOffsetScale - (1.0F - equipProgress) * 0.6f,
                            -0.9F * armOffsetScale);
                    GLRenderer.modelM4f().rotateY(org.joml.Math.toRadians(45.0f));
                    // Squaring the progress makes the roll lag the yaw: at 0.25 the roll is
                    // sin(0.0625π) ≈ 0.195, about -3.9°, while the yaw is already 70°.
                    swingAmountZ = MathHelper.sin(swingProgress * swingProgress * 3.1415927F);
                    swingAmountX = MathHelper.sin(MathHelper.sqrt_float(swingProgress) * 3.1415927F);
                    GLRenderer.modelM4f().rotateY(org.joml.Math.toRadians(swingAmountX * 70.0f));
                    GLRenderer.modelM4f().rotateZ(org.joml.Math.toRadians(-swingAmountZ * 20.0f));

                    // The player's skin is bound before the hand is drawn; slimModel selects the
                    // Alex parser, otherwise the Steve one.
                    mc.textureManager.bindDownloadableTexture(
                            mc.thePlayer.skinURL, mc.thePlayer.getEntityTexture(),
                            mc.thePlayer.slimModel ? PlayerSkinParser.instanceAlex : PlayerSkinParser.instanceSteve);

                    GLRenderer.modelM4f().translate(-1.0F, 3.6F, 3.5F);
                    GLRenderer.modelM4f().rotateZ(org.joml.Math.toRadians(120.0F));
                    GLRenderer.modelM4f().rotateX(org.joml.Math.toRadians(200.0F));
                    GLRenderer.modelM4f().rotateY(org.joml.Math.toRadians(-135.0F));
                    GLRenderer.modelM4f().translate(5.6F, 0.0F, 0.0F);
                    // The inner frame keeps the pixel-unit scale and pivot below limited to the
                    // hand draw.
                    GLRenderer.pushFrame();
                    GLRenderer.modelM4f().scale(-1.0f, 1.0f, 1.0f);
                    // 0.0625 is 1/16, turning model pixel units into blocks, and the negative Z
                    // flips depth.
                    GLRenderer.modelM4f().scale(0.0625F, 0.0625F, -0.0625F);
                    GLRenderer.modelM4f().translate(0.0F, 16.0F, 0.0F);
                    // Translating +16, rotating 180° about X and translating -16 turns the hand
                    // about a pivot 16 pixels up rather than the origin.
                    GLRenderer.modelM4f().rotateX(org.joml.Math.toRadians(180.0F));
                    GLRenderer.modelM4f().translate(0.0F, -16.0F, 0.0F);
                    GLRenderer.modelM4f().translate(0.0f, 8.0f, 0.0f);
                    // true marks the left-handed draw; the right-handed branch passes false.
                    playerRenderer.drawFirstPersonHand(GLRenderer.getTessellator(), mc.thePlayer, true);
                    GLRenderer.popFrame();
                } else {
                    // Same transform chain as the left-handed branch, without the two X mirror
                    // scales.
                    float armOffsetScale = 0.8F;
                    float swingProgress = player.getSwingProgress(partialTick);
                    float swingAmountZ = MathHelper.sin(swingProgress * 3.1415927F);
                    float swingAmountX = MathHelper.sin(MathHelper.sqrt_float(swingProgress) * 3.1415927F);
                    GLRenderer.modelM4f().translate(
                            -swingAmountX * 0.3f,
                            MathHelper.sin(MathHelper.sqrt_float(swingProgress) * 3.1415927F * 2.0f) * 0.4f,
                            -swingAmountZ * 0.4f);
                    GLRenderer.modelM4f().translate(
                            0.8F * armOffsetScale,
                            -0.75F * armOffsetScale - (1.0F - equipProgress) * 0.6f,
                            -0.9F * armOffsetScale);
                    GLRenderer.modelM4f().rotateY(org.joml.Math.toRadians(45.0f));
                    swingAmountZ = MathHelper.sin(swingProgress * swingProgress * 3.1415927F);
                    swingAmountX = MathHelper.sin(MathHelper.sqrt_float(swingProgress) * 3.1415927F);
                    GLRenderer.modelM4f().rotateY(org.joml.Math.toRadians(swingAmountX * 70.0f));
                    GLRenderer.modelM4f().rotateZ(org.joml.Math.toRadians(-swingAmountZ * 20.0f));

                    mc.textureManager.bindDownloadableTexture(
                            mc.thePlayer.skinURL, mc.thePlayer.getEntityTexture(),
                            mc.thePlayer.slimModel ? PlayerSkinParser.instanceAlex : PlayerSkinParser.instanceSteve);
                    GLRenderer.modelM4f().translate(-1.0F, 3.6F, 3.5F);
                    GLRenderer.modelM4f().rotateZ(org.joml.Math.toRadians(120.0F));
                    GLRenderer.modelM4f().rotateX(org.joml.Math.toRadians(200.0F));
                    GLRenderer.modelM4f().rotateY(org.joml.Math.toRadians(-135.0F));
                    GLRenderer.modelM4f().translate(5.6F, 0.0F, 0.0F);
                    GLRenderer.pushFrame();
                    GLRenderer.modelM4f().scale(0.0625F, 0.0625F, -0.0625F);
                    GLRenderer.modelM4f().translate(0.0F, 16.0F, 0.0F);
                    GLRenderer.modelM4f().rotateX(org.joml.Math.toRadians(180.0F));
                    GLRenderer.modelM4f().translate(0.0F, -16.0F, 0.0F);
                    GLRenderer.modelM4f().translate(0.0f, 8.0f, 0.0f);
                    playerRenderer.drawFirstPersonHand(GLRenderer.getTessellator(), mc.thePlayer, false);
                    GLRenderer.popFrame();
                }
            } else {
                GLRenderer.pushFrame();
                float swingProgress = player.getSwingProgress(partialTick);
                // Vertical bob of sin(2πs - π/2)/33: at swingProgress 0 the offset is -1/33 and at
                // 0.5 it is +1/33.
                GLRenderer.modelM4f().translate(0.0f, MathHelper.sin(swingProgress * 3.1415927f * 2.0f - 1.5707964f) / 33.0f, 0.0f);
                GLRenderer.modelM4f().scale(1.0f, -1.0f, 1.0f);
                // After flipping Y, the object tilts about X by up to 5° in step with the swing.
                GLRenderer.modelM4f().rotateX(org.joml.Math.toRadians(-MathHelper.sin(swingProgress * 3.1415927f * 2.0f) * 5.0f));
                playerRenderer.drawHeldObject(mc.thePlayer, partialTick);
                GLRenderer.popFrame();
            }

            // Closes the frame opened before the blend state was set, undoing the arm or object
            // transforms.
            GLRenderer.popFrame();
        }

        // Lighting is turned off after either branch so later overlay drawing is unlit.
        Lighting.disable();
    }

    public void renderOverlays(float partialTicks) {

        // Depth testing is off so each overlay covers the scene; it is turned back on at the end
        // of the method.
        GLRenderer.disableState(State.DEPTH_TEST);
        if (mc.thePlayer.isOnFire()) {
            // The fire icon lives in the world atlas, so that atlas must be bound before the fire
            // quads are drawn.
            TextureRegistry.worldAtlas.bind();
            renderFireInFirstPerson(partialTicks);
        }

        // The in-block overlay is skipped while noPhysics is set, even if the player overlaps a
        // block.
        if (mc.thePlayer.isInWall() && !mc.thePlayer.noPhysics) {
            // floor rounds toward negative infinity, so x = -0.3 maps to block -1, not 0.
            int blockX = MathHelper.floor(mc.thePlayer.x);
            int blockY = MathHelper.floor(mc.thePlayer.y);
            int blockZ = MathHelper.floor(mc.thePlayer.z);

            TextureRegistry.worldAtlas.bind();
            int id = mc.currentWorld.getBlockId(blockX, blockY, blockZ);
            int meta = mc.currentWorld.getBlockMetadata(blockX, blockY, blockZ);

            Block<?> block = Blocks.blocksList[id];
            BlockModel<?> model = BlockModelDispatcher.getInstance().getDispatch(block);
            if (!mc.currentWorld.isBlockNormalCube(blockX, blockY, blockZ)) {
                // Check if any block is at player noggin
                id = 0;
                // The block at the player's cell is not a full cube, so eight corner offsets
                // around the player's position are probed and the first full cube wins. With
                // bbWidth 0.6 the X and Z offsets are ±0.27, and Y is ±0.1 of bbHeight.
                for (int i = 0; i < 8; ++i) {
                    // Bits 0, 1 and 2 of i pick the X, Y and Z side, since (i >> k) % 2 is 0 or 1
                    // and the factor becomes -0.5 or +0.5; e.g. i = 5 (binary 101) probes +X, -Y,
                    // +Z.
                    float x0 = ((i >> 0) % 2 - 0.5F) * mc.thePlayer.bbWidth * 0.9F;
                    float y0 = ((i >> 1) % 2 - 0.5F) * mc.thePlayer.bbHeight * 0.2F;
                    float z0 = ((i >> 2) % 2 - 0.5F) * mc.thePlayer.bbWidth * 0.9F;
                    int x1 = MathHelper.floor(mc.thePlayer.x + x0);
                    int y1 = MathHelper.floor(mc.thePlayer.y + y0);
                    int z1 = MathHelper.floor(mc.thePlayer.z + z0);
                    if (mc.currentWorld.isBlockNormalCube(x1, y1, z1)) {
                        id = mc.currentWorld.getBlockId(x1, y1, z1);
                        meta = mc.currentWorld.getBlockMetadata(x1, y1, z1);
                        break;
                    }
                }

                // When no probe hits a full cube, id stays 0 and an overlay is drawn only if
                // blocksList[0] is non-null.
                if (Blocks.blocksList[id] != null) {
                    model = BlockModelDispatcher.getInstance().getDispatch(Blocks.blocksList[id]);
                    renderInsideOfBlock(partialTicks, model.getOverlayTexture(meta));
                }
            } else {
                // The player's own cell is a full cube, so the model looked up from that cell
                // supplies the overlay icon for its metadata.
                renderInsideOfBlock(partialTicks, model.getOverlayTexture(meta));
            }
        }

        if (mc.thePlayer.isUnderLiquid(Materials.WATER)) {
            // The water texture is loaded by path and bound on each call in which the player is
            // under water.
            mc.textureManager.loadTexture("/assets/minecraft/textures/misc/water.png").bind();
            renderWarpedTextureOverlay(partialTicks);
        }

        GLRenderer.enableState(State.DEPTH_TEST);
    }

    private void renderInsideOfBlock(float partialTicks, IconCoordinate texture) {
        // A block model with no overlay icon draws nothing.
        if (texture == null) return;
        TessellatorGeneral tessellator = GLRenderer.getTessellator();

        float brightness = 0.1F;
        // Without fullbright the block face is drawn at 0.1 brightness and half alpha, giving a
        // dark tint.
        if (mc.fullbright) {
            brightness = 1.0F;
        }

        GLRenderer.pushFrame();
        GLRenderer.setColor4f(brightness, brightness, brightness, 0.5F);
        float x0 = -1.0F;
        float x1 = 1.0F;
        float y0 = -1.0F;
        float y1 = 1.0F;
        float z = -0.5F;
        final float u0 = (float) texture.getIconUMin();
        final float v0 = (float) texture.getIconVMin();
        final float u1 = (float) texture.getIconUMax();
        final float v1 = (float) texture.getIconVMax();

        tessellator.startDrawingQuads();
        // The quad covers -1 to 1 at depth -0.5, and its U coordinates are swapped, so the left
        // vertex takes u1 and the icon appears mirrored horizontally.
        tessellator.addVertexWithUV(x0, y0, z, u1, v1);
        tessellator.addVertexWithUV(x1, y0, z, u0, v1);
        tessellator.addVertexWithUV(x1, y1, z, u0, v0);
        tessellator.addVertexWithUV(x0, y1, z, u1, v0);
        tessellator.draw();
        GLRenderer.popFrame();
    }

    private void renderWarpedTextureOverlay(float partialTicks) {
        TessellatorGeneral tessellator = GLRenderer.getTessellator();
        // Unlike the block overlay, the water tint follows the player's current brightness unless
        // fullbright is on.
        float brightness = mc.thePlayer.getBrightness(partialTicks);
        if (mc.fullbright) {
            brightness = 1.0F;
        }

        GLRenderer.setColor4f(brightness, brightness, brightness, 0.5F);
        GLRenderer.pushFrame();
        GLRenderer.enableState(State.BLEND);
        GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        // UVs span 0 to 4, four times the texture's 0 to 1 range.
        float uvScale = 4.0F;
        float xMin = -1.0f;
        float xMax = 1.0f;
        float yMin = -1.0f;
        float yMax = 1.0f;
        float z = -0.5f;
        // The offsets shift the texture as the view turns, e.g. yRot 90 gives uOffset -1.40625 and
        // xRot 32 gives vOffset 0.5.
        float uOffset = (-mc.thePlayer.yRot) / 64.0F;
        float vOffset = mc.thePlayer.xRot / 64.0F;

        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV(xMin, yMin, z, uvScale + uOffset, uvScale + vOffset);
        tessellator.addVertexWithUV(xMax, yMin, z, 0.0f + uOffset, uvScale + vOffset);
        tessellator.addVertexWithUV(xMax, yMax, z, 0.0f + uOffset, 0.0f + vOffset);
        tessellator.addVertexWithUV(xMin, yMax, z, uvScale + uOffset, 0.0f + vOffset);
        tessellator.draw();
        GLRenderer.popFrame();
    }

    private void renderFireInFirstPerson(float partialTicks) {
        TessellatorGeneral tessellator = GLRenderer.getTessellator();
        GLRenderer.setColor4f(1.0F, 1.0F, 1.0F, 0.85F);
        GLRenderer.enableState(State.BLEND);
        GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        float scale = 1.5F;

        // Two fire quads: i = 0 shifts X by +0.4 and yaws -10°, and i = 1 shifts X by -0.4 and
        // yaws +10°.
        for (int i = 0; i < 2; ++i) {
            GLRenderer.pushFrame();
            IconCoordinate texture = TextureRegistry.getTexture("minecraft:block/fire");
            float uMin = (float) texture.getIconUMin();
            float uMax = (float) texture.getIconUMax();
            float vMin = (float) texture.getIconVMin();
            float vMax = (float) texture.getIconVMax();
            // With scale 1.5 the quad spans -0.75 to 0.75 on both axes, and the bottom vertices
            // below drop another 0.5 to -1.25.
            float xMin = (0.0F - scale) / 2.0F;
            float xMax = xMin + scale;
            float yMin = 0.0F - scale / 2.0F;
            float yMax = yMin + scale;
            float z = -0.5f;

            GLRenderer.modelM4f().translate(-(i * 2 - 1) * 0.4F, -0.3F, 0.0F);
            GLRenderer.modelM4f().rotateY(org.joml.Math.toRadians((i * 2 - 1) * 10.0F));
            tessellator.startDrawingQuads();
            // U runs from uMax on the left to uMin on the right, flipping the fire icon
            // horizontally.
            tessellator.addVertexWithUV(xMin, yMin - 0.5, z, uMax, vMax);
            tessellator.addVertexWithUV(xMax, yMin - 0.5, z, uMin, vMax);
            tessellator.addVertexWithUV(xMax, yMax, z, uMin, vMin);
            tessellator.addVertexWithUV(xMin, yMax, z, uMax, vMin);
            tessellator.draw();
            GLRenderer.popFrame();
        }

        // Color and blending are reset so later draws are not faded by the 0.85 alpha.
        GLRenderer.setColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GLRenderer.disableState(State.BLEND);
    }

    public void updateEquippedItem() {
        oHeight = height;
        PlayerLocal playerLocal = this.mc.thePlayer;
        ItemStack itemstack = playerLocal.inventory.getCurrentItem();
        // Settled means the same slot and the very same stack instance, since == compares
        // references.
        boolean itemSettled = lastSlot == playerLocal.inventory.getCurrentSlot() && itemstack == itemToRender;

        // An empty hand that stays empty counts as settled, so the bare arm rises to full height.
        if (itemToRender == null && itemstack == null) {
            itemSettled = true;
        }

        // A different stack object with the same item ID and metadata is adopted at once, without
        // lowering the item.
        if (itemstack != null && itemToRender != null && itemstack != itemToRender
                && itemstack.itemID == itemToRender.itemID && itemstack.getMetadata() == itemToRender.getMetadata()) {
            itemToRender = itemstack;
            itemSettled = true;
        }

        float maxStep = 0.4F;
        // Example: from height 1 with a changed selection, successive calls give 0.6, 0.2 and then
        // 0 (the last step is only -0.2); after the swap the height climbs back through 0.4 and
        // 0.8 to 1.0.
        float target = itemSettled ? 1.0F : 0.0F;
        float delta = target - height;

        if (delta < -maxStep) {
            delta = -maxStep;
        }

        if (delta > maxStep) {
            delta = maxStep;
        }

        height += delta;

        // The rendered stack and recorded slot change only once the item is almost fully lowered,
        // so the new item rises from below.
        if (height < 0.1F) {
            itemToRender = itemstack;
            lastSlot = playerLocal.inventory.getCurrentSlot();
        }
    }

    public void resetEquippedProgress() {
        // Only height is cleared; oHeight keeps its old value, so interpolation blends from it
        // until the next update.
        height = 0.0F;
    }
}
