/*
 * Renders player entities. Each player gets a body or arms model: a custom entry when dev models
 * are enabled both globally and by the player and the UUID or username matches, otherwise the slim
 * or standard model. Layer 0 bones are shown or hidden from the player's config.
 * preRenderTransform applies the sleeping, death, dwarf and custom-model scaling. renderAdditional
 * draws a downloaded cape, whose angle comes from interpolated motion and a per-player wobble
 * timer, and then any carried object. drawHeldObject places a carried block into the shared,
 * reused container so it can be tessellated with world lighting. renderSpecials draws name tags,
 * with a dimmer hand-built tag while sneaking.
 */
package net.minecraft.client.render.entity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.Lighting;
import net.minecraft.client.render.PlayerSkinParser;
import net.minecraft.client.render.TileEntityRenderDispatcher;
import net.minecraft.client.render.block.model.BlockModelDispatcher;
import net.minecraft.client.render.camera.EntityCamera;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.renderer.BlendFactor;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.Shaders;
import net.minecraft.client.render.renderer.State;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.client.render.tileentity.TileEntityRenderer;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.motion.CarriedBlock;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.player.gamemode.Gamemodes;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.world.BlocksContainer;
import net.minecraft.core.world.pos.TilePos;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.useless.dragonfly.models.entity.BoneTransform;
import org.useless.dragonfly.models.entity.StaticEntityModel;

public class MobRendererPlayer extends MobRendererBipedArmored<Player> {
    
    /**
     * Shared by every drawHeldObject call on this renderer. It is rebuilt only when it is null or
     * the player's world differs, and it is cleared after each draw so it never holds more than
     * the one carried block.
     */
    private BlocksContainer container = null;

    public MobRendererPlayer() {
        super(0.5f);
    }

    /**
     * Fixed set of players with custom model references. A null arms reference means first-person
     * hands fall back to the normal slim or standard arms.
     */
    public enum Specials {
        SHIGN(UUID.fromString("49f6ea39-30b2-4441-b07c-7bfe0beeb61e"), "DevPlayerOne", "main.dev_one", null),
        COOKIE(UUID.fromString("2c3bfa2c-95b0-48a8-baa2-9f3802190d86"), "DevPlayerTwo", "main.cookie", null),
        THA_BOAR(UUID.fromString("f73086f5-d583-408b-a65c-d2dbdd9afaae"), "DevPlayerThree", "main.boar", null),
        MELON(UUID.fromString("9af822f9-ed7c-4afc-be28-2bd5b8c40b50"), "DevPlayerFour", "main.melon", "arms.melon"),
        WATERMELON(UUID.fromString("f9b18145-2be6-4817-8afb-a36e91369d2a"), "DevPlayerFive", "main.melon", "arms.melon"),
        ;

        @NotNull
        public final UUID uuid;
        @NotNull
        public final String username;
        @NotNull
        public final String mainModelReference;
        @Nullable
        public final String armsModelReference;

        Specials(@NotNull final UUID uuid, @NotNull final String username, @NotNull final String mainModelReference,
                 @Nullable String armsModelReference) {
            this.uuid = uuid;
            this.username = username;
            this.mainModelReference = mainModelReference;
            this.armsModelReference = armsModelReference;
        }

        @Nullable
        public static Specials getSpecialsForPlayer(@NotNull Player player) {
            // Both the global setting and the player's own config must allow dev models. Otherwise
            // no entry is returned, whatever the identity.
            if (!Minecraft.getMinecraft().gameSettings.devModels.value || !player.playerConfig.devModelEnabled()) {
                return null;
            }
            // Either the UUID or the username is enough to match. Checks run in declaration order,
            // so a player matching several entries gets the first one.
            if (player.uuid.equals(SHIGN.uuid) || player.username.equals(SHIGN.username))
                return SHIGN;
            if (player.uuid.equals(COOKIE.uuid) || player.username.equals(COOKIE.username))
                return COOKIE;
            if (player.uuid.equals(THA_BOAR.uuid) || player.username.equals(THA_BOAR.username))
                return THA_BOAR;
            if (player.uuid.equals(MELON.uuid) || player.username.equals(MELON.username))
                return MELON;
            if (player.uuid.equals(WATERMELON.uuid) || player.username.equals(WATERMELON.username))
                return WATERMELON;
            return null;
        }

        @Nullable
        public static Specials getSpecialsForMob(@NotNull Mob mob) {
            // Mobs are matched only by nickname and need only the global setting; there is no
            // per-player opt-in here.
            if (!Minecraft.getMinecraft().gameSettings.devModels.value) {
                return null;
            }
            if (mob.nickname.equals(SHIGN.username))
                return SHIGN;
            if (mob.nickname.equals(COOKIE.username))
                return COOKIE;
            if (mob.nickname.equals(THA_BOAR.username))
                return THA_BOAR;
            if (mob.nickname.equals(MELON.username))
                return MELON;
            if (mob.nickname.equals(WATERMELON.username))
                return WATERMELON;
            return null;
        }
    }

    @NotNull
    protected StaticEntityModel getActiveModel(@NotNull Player player, boolean onlyArms) {
        Specials specials = Specials.getSpecialsForPlayer(player);

        if (onlyArms) {
            if (specials != null && specials.armsModelReference != null)
                return getModel(specials.armsModelReference);
            return player.slimModel ? getModel("arms.slim") : getModel("arms");
        }

        if (specials != null)
            return getModel(specials.mainModelReference);

        return player.slimModel ? getModel("main.slim") : getModel("main");
    }

    public void drawFirstPersonHand(@NotNull TessellatorGeneral tessellator, @NotNull Player player, boolean isLeft) {
        StaticEntityModel activeModel = getActiveModel(player, true);
        // Clears bone state left over from earlier renders of the shared model before visibility
        // is set for the hand view.
        activeModel.resetBones();
        activeModel.getTransform("leftSleeve").visible = player.playerConfig.sleeveLeftEnabled();
        activeModel.getTransform("rightSleeve").visible = player.playerConfig.sleeveRightEnabled();

        // Only the requested hand is drawn by hiding the opposite arm. Sleeve visibility set just
        // above still follows the player's config.
        if (isLeft) activeModel.getTransform("rightArm").visible = false;
        else activeModel.getTransform("leftArm").visible = false;

        activeModel.render();
    }

    public void drawHeldObject(Player player, float tick) {
        if (player.getHeldObject() instanceof CarriedBlock carriedBlock) {
            // A container tied to an old world would give lighting from the wrong world, so it is
            // rebuilt when the world changes.
            if(container == null || container.world != player.world) container = new BlocksContainer(player.world);

            TessellatorGeneral tessellator = GLRenderer.getTessellator();
            TextureRegistry.worldAtlas.bind();
            GLRenderer.pushFrame();
            Lighting.disable();
            GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
            GLRenderer.enableState(State.BLEND);
            GLRenderer.disableState(State.CULL_FACE);
            // The negative Y scale flips the block upright relative to the model space it is drawn
            // in, at 0.55 size.
            GLRenderer.modelM4f().scale(0.55F, -0.55F, 0.55F);
            GLRenderer.modelM4f().translate(0.0F, -0.75F, -0.75F);
            // The block is stored one tile above the player's position. Lighting for the carried
            // block is therefore read from the player's surroundings rather than a fixed spot.
            TilePos blockPos = new TilePos(
                player.x,
                player.y + 1,
                player.z
            );

            tessellator.startDrawingQuads();
            // Offsetting by -(pos + 0.5) moves the block's centre from its tile position to the
            // local origin, so the earlier transforms position it.
            tessellator.setTranslation(-blockPos.x - 0.5, -blockPos.y - 0.5, -blockPos.z - 0.5);

            // The light reference entity and partial tick apply only to this draw. They are reset
            // and the container emptied right after tessellating, so the next call starts fresh.
            container.setLightReferenceEntity(player);
            container.partialTick = tick;
            container.setBlock(blockPos.x, blockPos.y, blockPos.z, carriedBlock.blockId, carriedBlock.metadata, carriedBlock.entity);

            BlockModelDispatcher.getInstance().getDispatch(carriedBlock.block())
                    .renderNoCulling(GLRenderer.getTessellator(),
                                     container,
                                     blockPos); // Block -> BlockModel -> Render

            tessellator.draw();
            tessellator.setTranslation(0.0D, 0.0D, 0.0D);
            container.setLightReferenceEntity(null);
            container.clear();
            // Tile entity parts are drawn after the block mesh at -0.5 on each axis, matching the
            // centring above. worldObj is set only for the renderer call and then put back to
            // null.
            TileEntityRenderer<TileEntity> renderer = TileEntityRenderDispatcher.instance.getRenderer(carriedBlock.entity);
            if (renderer != null) {
                carriedBlock.entity.worldObj = player.world;
                renderer.doRender(tessellator, carriedBlock.entity, -0.5, -0.5, -0.5, tick);
                carriedBlock.entity.worldObj = null;
            }
            GLRenderer.popFrame();
        }
    }

    @Override
    protected void renderSpecials(@NotNull TessellatorGeneral tessellator, @NotNull Player entity, double x, double y, double z) {
        Minecraft mc = Minecraft.getMinecraft();

        // Spectators are hidden from viewers who are not spectators; spectators see everyone.
        if (mc.thePlayer.getGamemode() != Gamemodes.SPECTATOR && entity.getGamemode() == Gamemodes.SPECTATOR)
            return;

        if (mc.gameSettings.immersiveMode.drawNames() && mc.activeCamera != null) {
            // No tag is drawn for the entity the camera is currently following.
            if (mc.activeCamera instanceof EntityCamera entityCamera && entityCamera.mob == entity)
                return;

            float nameScale = 0.026666671f;
            float distance = (float) mc.activeCamera.distanceTo(entity);
            // Sneaking halves the visible range from 64 to 32 blocks.
            float maxRenderDistance = entity.isSneaking() ? 32.0F : 64.0F;

            if (distance < maxRenderDistance) {
                String name = entity.getDisplayName();
                if (!entity.isSneaking()) {
                    // A sleeping player's tag is lowered by 1.5 so it sits near the lying body.
                    if (entity.isPlayerSleeping()) {
                        renderLivingLabel(tessellator, entity, name, x, y - 1.5D, z, 64, false);
                    } else {
                        renderLivingLabel(tessellator, entity, name, x, y, z, 64, false);
                    }
                } else {
                    // The sneaking tag is built by hand: it faces the camera using the
                    // dispatcher's view yaw and pitch, and the text is drawn in a faint colour.
                    FontRenderer fontRenderer = getFont();

                    GLRenderer.pushFrame();
                    GLRenderer.modelM4f().translate(
                            (float) x + 0.0f,               // Translate X
                            (float) y + 2.3f,               // Translate Y
                            (float) z                       // Translate Z
                    );
                    GLRenderer.modelM4f().rotateY(org.joml.Math.toRadians(-renderDispatcher.viewLerpYaw));
                    GLRenderer.modelM4f().rotateX(org.joml.Math.toRadians(renderDispatcher.viewLerpPitch));
                    GLRenderer.modelM4f().scale(-nameScale, -nameScale, nameScale); // Scale the text
                    GLRenderer.globalSetLightEnabled(false);
                    GLRenderer.modelM4f().translate(0.0f, 9.374998f, 0.0f);
                    // With depth writes off, the background quad does not hide things behind it.
                    // Depth writes are turned back on before the text is drawn.
                    GLRenderer.setDepthMask(false); // Disable writing to depth buffer
                    GLRenderer.enableState(State.BLEND);
                    GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA,
                                            BlendFactor.ONE_MINUS_SRC_ALPHA); // Enable blending
                    GLRenderer.pushFrame();
                    GLRenderer.setShader(Shaders.COLOR);
                    tessellator.startDrawingQuads();

                    // Translucent background behind the name
                    int halfWidth = fontRenderer.stringWidth(name) / 2;
                    tessellator.setColor4f(0.0F, 0.0F, 0.0F, 0.25F);
                    tessellator.addVertex(-halfWidth - 1, -1.0D, 0.0D);
                    tessellator.addVertex(-halfWidth - 1, 8.0D, 0.0D);
                    tessellator.addVertex(halfWidth + 1, 8.0D, 0.0D);
                    tessellator.addVertex(halfWidth + 1, -1.0D, 0.0D);
                    tessellator.draw();
                    GLRenderer.popFrame();
                    GLRenderer.setDepthMask(true); // Reenable writing to depth buffer
                    fontRenderer.renderCentered(name, 0, 0)
                                .setColor(0x20FFFFFF)
                                .call();
                    GLRenderer.globalSetLightEnabled(true);
                    GLRenderer.disableState(State.BLEND); // Disable blending
                    GLRenderer.setColor4f(1.0F, 1.0F, 1.0F, 1.0F); // Reset color
                    GLRenderer.popFrame();
                }
            }
        }
    }

    @Override
    protected void preRenderTransform(@NotNull Player player, double x, double y, double z, float yaw, float deltaTime) {
        GLRenderer.modelM4f().translate((float) x, (float) y, (float) z);

        float deathRotation;

        // A sleeping player is moved by the bed offsets, turned to the bed's orientation, and
        // tipped on Z by the maximum death rotation so the body lies flat.
        if (player.isAlive() && player.isPlayerSleeping()) {
            GLRenderer.modelM4f().translate(player.sleepOffX, player.sleepOffY, player.sleepOffZ);

            GLRenderer.modelM4f().scale(0.0625f, 0.0625f, -0.0625f);
            GLRenderer.modelM4f().translate(0.0f, -4.5f, 0.0f);
            GLRenderer.modelM4f().rotateY(org.joml.Math.toRadians(-player.getBedOrientationInDegrees()));
            GLRenderer.modelM4f().rotateZ(org.joml.Math.toRadians(getMaxDeathRotation(player)));
            GLRenderer.modelM4f().rotateY(org.joml.Math.toRadians(270.0f));
        } else {
            // Awake players are turned by the interpolated body yaw. The negative Z scale mirrors
            // the model into the expected facing.
            GLRenderer.modelM4f().rotateY(-getBodyYaw(player, deltaTime));
            GLRenderer.modelM4f().scale(0.0625f, 0.0625f, -0.0625f);
        }

        if (player.deathTime > 0) {
            // The fall-over angle grows as a square root of elapsed death time. For example,
            // deathTime 5 with deltaTime 0 gives 4/20*1.6 = 0.32, and its root is about 0.57. The
            // value reaches the 1.0 cap once deathTime + deltaTime - 1 is 12.5 or more.
            deathRotation = (player.deathTime + deltaTime - 1.0F) / 20.0F * 1.6F;
            deathRotation = MathHelper.sqrt_float(deathRotation);

            if (deathRotation > 1.0F) {
                deathRotation = 1.0F;
            }

            GLRenderer.modelM4f().rotateZ(org.joml.Math.toRadians(deathRotation * getMaxDeathRotation(player)));
        }

        // Scales stack by multiplication. For example, a dwarf using one of the melon entries ends
        // up with a height factor of 0.9375 * 0.5 * 0.9 = 0.421875.
        float armorModelScale = 0.9375f;
        GLRenderer.modelM4f().scale(armorModelScale, armorModelScale, armorModelScale);
        if (player.isDwarf()) {
            GLRenderer.modelM4f().scale(0.6f, 0.5f, 0.6f);
        }
        if (Specials.getSpecialsForPlayer(player) == Specials.MELON
         || Specials.getSpecialsForPlayer(player) == Specials.WATERMELON
        ) {
            GLRenderer.modelM4f().scale(0.9f,0.9f,0.9f);
        }
    }

    @Override
    protected void renderAdditional(@NotNull TessellatorGeneral tessellator, @NotNull Player player, float deltaTime) {
        // The body model is fetched before the base layers so the cape can later be attached at
        // its "cape" bone.
        StaticEntityModel activeModel = getActiveModel(player, false);

        super.renderAdditional(tessellator, player, deltaTime);

        if (player.playerConfig.capeEnabled()) {
            // The username-based cape source is tried first, and the player's capeURL second. If
            // neither binds, no cape is drawn. String.valueOf turns a null username into the text
            // "null" before URL encoding.
            boolean renderCape = bindDownloadableTexture("https://api.capes.example/capes?username="
                    + URLEncoder.encode(String.valueOf(player.username), StandardCharsets.UTF_8), null, null);
            if (!renderCape)
                renderCape = bindDownloadableTexture(player.capeURL, null, null);

            if (renderCape) {
                GLRenderer.pushFrame();
                GLRenderer.setColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                GLRenderer.modelM4f().translate(0.0F, 0.0F, 0.125F);

                double conicalDeg = 5.0F; // Degree of rigidity for conical sway

                float renderYaw = player.yBodyRotO + (player.yBodyRot - player.yBodyRotO) * deltaTime;
                double speedX = MathHelper.lerp(player.xdO, player.xd, deltaTime); // X motion
                // Upward motion is clamped to zero, so only falling raises the cape through the
                // -speedY * 60 term below.
                double speedY = Math.min(MathHelper.lerp(player.ydO, player.yd, deltaTime), 0.0); // Motion Y cannot be positive
                double speedZ = MathHelper.lerp(player.zdO, player.zd, deltaTime);

                // Equals 1 - 1/(3h + 1), where h is horizontal speed. It is 0 at rest and
                // approaches 1 as speed grows; for example, h = 0.2 gives 1 - 1/1.6 = 0.375.
                double conicalSpeedModifier = -1.0 / (3.0 * Math.hypot(speedX, speedZ) + 1.0) + 1.0;
                double motionAngle = Math.atan2(speedX, speedZ);

                double yawRadians = Math.toRadians(renderYaw);
                // This reduces to 1 - |cos(yaw) - cos(motion angle)| / 2. It is 1 when both
                // cosines match and drops to 0 when they differ by 2. At rest the motion angle is
                // atan2(0, 0) = 0, so a yaw of 0 gives 1.
                double conicalDegModifier = 1.0 - Math.abs((Math.cos(yawRadians) + 1.0 - (Math.cos(motionAngle) + 1.0) + 2.0) / 2.0 - 1.0);

                // The timer advances by the ticks elapsed since the last render, divided by 30 at
                // rest and by as little as 1 at full speed, so the flutter speeds up with motion.
                // lastRenderTick is per-player state that connects successive frames.
                player.wobbleTimer += (player.tickCount + deltaTime - player.lastRenderTick) / (30.0 - 29.0 * MathHelper.clamp(conicalSpeedModifier, 0.0, 1.0));
                player.lastRenderTick = player.tickCount + deltaTime;

                // The flutter amplitude in degrees runs from 1.5 at rest up to 6 when moving fast
                // and facing the motion direction.
                double cylindricalDegrees = Math.sin(player.wobbleTimer) * (1.5 + 4.5 * conicalSpeedModifier * conicalDegModifier);
                activeModel.translateToBone("cape");

                StaticEntityModel cape = getModel("cape");

                // The base lift is kept between 5 and 100 degrees; flutter and fall lift are
                // added; the total is clamped to 0–180 degrees, negated, and converted to radians.
                // For example, speedY = -0.5 adds 30 degrees.
                cape.getTransform("cape").rotX = -MathHelper.clamp(MathHelper.clamp(conicalDeg + (conicalSpeedModifier * 100.0 * conicalDegModifier), conicalDeg, 100.0) + cylindricalDegrees - speedY * 60.0, 0.0, 180.0) * MathHelper.DEG_TO_RAD;

                cape.render();
                GLRenderer.popFrame();
            }
        }

        if (player.getHeldObject() != null) {
            // The walk and swing values are interpolated the same way the body animation does, so
            // the held object bobs in step with the arms.
            float walkSpeed = player.walkAnimSpeedO + (player.walkAnimSpeed - player.walkAnimSpeedO) * deltaTime;
            float walkProgress = player.walkAnimPos - player.walkAnimSpeed * (1.0F - deltaTime);
            float swingProgress = player.getSwingProgress(deltaTime);
            float swing = MathHelper.sin(MathHelper.sqrt_float(swingProgress) * 3.1415927F * -2.0F) * 0.4F;
            // At standstill with no swing, this lifts by (0.1 - 0) * 16 = 1.6 units. An arm swing
            // lowers it by swing / 4 * 16.
            GLRenderer.modelM4f().translate(0.0f,
                                            (((MathHelper.cos(walkProgress / 2.0F * 2.0F / 3.0F + 3.1415927F) / 12.0F) * walkSpeed) + 0.1F - (swing / 4.0F)) * 16.0F,
                                            0.0f);
            GLRenderer.modelM4f().translate(0.0F, 20.0F, 0.0F);

            if (player.isSneaking()) {
                GLRenderer.modelM4f().translate(0.0F, 0F, 4.0F);
            }

            // 16 is the inverse of the 0.0625 unit scale used for the body. The negative X and Y
            // flip the axes for the block drawing in drawHeldObject.
            GLRenderer.modelM4f().scale(-16.0F, -16.0F, 16.0F);

            drawHeldObject(player, deltaTime);
        }
    }

    @Override
    @Nullable
    protected StaticEntityModel getActiveModel(@NotNull Player player) {
        Specials specials = Specials.getSpecialsForPlayer(player);

        if (specials != null)
            return getModel(specials.mainModelReference);

        return player.slimModel ? getModel("main.slim") : getModel("main");
    }

    @Override
    @Nullable
    protected StaticEntityModel getAndSetupModelForLayer(@NotNull Player player, float brightness, float deltaTime, int layerID) {
        // Only layer 0 uses this player's chosen model. Every other layer is left to the armoured
        // biped base class.
        if (layerID == 0) {
            return setupAnimations(player, getActiveModel(player, false), deltaTime, layerID);
        } else {
            return super.getAndSetupModelForLayer(player, brightness, deltaTime, layerID);
        }
    }

    @Override
    @Nullable
    protected StaticEntityModel setupAnimations(@NotNull Player player, @Nullable StaticEntityModel model, float rotation, int layerID) {
        StaticEntityModel resultModel = super.setupAnimations(player, model, rotation, layerID);

        if (resultModel != null) {
            // Outer-layer bone visibility follows the player's config, but only for layer 0.
            if (layerID == 0) {
                resultModel.getTransform("hat").visible = player.playerConfig.hatEnabled();
                resultModel.getTransform("jacket").visible = player.playerConfig.jacketEnabled();
                resultModel.getTransform("leftSleeve").visible = player.playerConfig.sleeveLeftEnabled();
                resultModel.getTransform("rightSleeve").visible = player.playerConfig.sleeveRightEnabled();
                resultModel.getTransform("leftPant").visible = player.playerConfig.pantLeftEnabled();
                resultModel.getTransform("rightPant").visible = player.playerConfig.pantRightEnabled();
            }
        }

        // A sneaking dwarf's waist is lowered a further 4 units.
        if (resultModel != null && player.isDwarf() && player.isSneaking()) {
            BoneTransform waist = resultModel.getTransform("waist");
            waist.posY -= 4.0;
        }

        return resultModel;
    }

    @Override
    public void loadEntityTexture(@NotNull Player player) {
        // The skin parser matches the arm width of the model: the Alex parser for slim models and
        // the Steve parser otherwise.
        bindDownloadableTexture(player.skinURL, player.getEntityTexture(), player.slimModel ? PlayerSkinParser.instanceAlex : PlayerSkinParser.instanceSteve);
    }
}
