/*
 * Drives the per-tick and per-frame drawing of the world view. updateRenderer runs once per tick
 * and advances the smoothed field of view, the active camera, fog brightness, the held item, rain
 * particles and the lightmap. updateCameraAndRender runs every frame: it applies mouse, controller
 * and key look input, paces the frame rate, calls renderWorld, and then draws the HUD, toasts and
 * any open screen. renderWorld builds the projection and view matrices, then draws sky, terrain,
 * entities, particles, outlines, translucent terrain, weather, clouds and finally the first-person
 * hand in a fixed order. Shake, bobbing and zoom are folded into the matrices through shared
 * fields, and setupCamera swaps mc.activeCamera lazily whenever the view mode changes.
 */
package net.minecraft.client.render;

import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.gui.ScreenPhotoMode;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.client.input.InputType;
import net.minecraft.client.input.MouseFilter;
import net.minecraft.client.input.PlayerInput;
import net.minecraft.client.render.camera.CameraUtil;
import net.minecraft.client.render.camera.EntityCamera;
import net.minecraft.client.render.camera.EntityCameraFirstPerson;
import net.minecraft.client.render.camera.EntityCameraIsometric;
import net.minecraft.client.render.camera.EntityCameraSleeping;
import net.minecraft.client.render.camera.EntityCameraThirdPersonFront;
import net.minecraft.client.render.camera.EntityCameraThirdPersonRear;
import net.minecraft.client.render.colorizer.Colorizers;
import net.minecraft.client.render.culling.CameraFrustum;
import net.minecraft.client.render.particle.ParticleSmoke;
import net.minecraft.client.render.particle.ParticleWaterDrop;
import net.minecraft.client.render.renderer.BlendFactor;
import net.minecraft.client.render.renderer.CompareFunc;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.Shaders;
import net.minecraft.client.render.renderer.State;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.client.render.window.CursorShape;
import net.minecraft.client.render.worldtype.WorldTypeFXDispatcher;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.material.Materials;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.animal.MobPig;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.util.debug.Debug;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.helper.Time;
import net.minecraft.core.util.phys.HitResult;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.chunk.provider.IChunkProvider;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.weather.IPrecipitation;
import net.minecraft.core.world.weather.Weather;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix4f;
import org.joml.Vector3d;
import org.joml.Vector3dc;
import org.joml.primitives.AABBd;
import org.joml.primitives.AABBdc;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL41;
import org.slf4j.Logger;

/**
 * Holds smoothing and animation state for the view; every method reads and writes the shared
 * client object mc, most often mc.activeCamera and mc.objectMouseOver.
 */
public class WorldRenderer {
   private static final Logger LOGGER = LogUtils.getLogger();
   public static final long nsPerSecond = 1000000000L;

   /**
    * Set from outside this class. While it is true, the projection FOV goes through getZoomedFOV,
    * look sensitivity drops to a quarter and the held item is not drawn.
    */
   public boolean zooming = false;
   public Minecraft mc;
   public final LightmapHelper lightmapHelper;
   /**
    * Recomputed as renderDistance × 16 by getProjectionMatrix and renderHand on every frame, e.g.
    * 8 → 128. The perspective far clip is twice this value, and fog setup receives it directly.
    */
   public float farPlaneDistance;
   public ItemRenderer itemRenderer;
   public FogManager fogManager;
   /**
    * Incremented once per tick in updateRenderer. It is the time base for the portal wobble and
    * the weather texture scroll, and it seeds rain particle placement.
    */
   private int rendererUpdateCount;
   /**
    * Closest selectable entity along the look ray from the last getMouseOver call, or null when
    * none qualifies.
    */
   private Entity pointedEntity;
   private final MouseFilter mouseFilterXAxis;
   private final MouseFilter mouseFilterYAxis;
   private final float fovModifier;
   private float fovModifierLast;
   /**
    * System.nanoTime() taken at the end of the previous frame; the next frame's deadline is this
    * plus one second divided by the FPS limit.
    */
   private long systemTime;
   /**
    * Shared by addRainParticles and renderRainSnow. Each reseeds it before use, so its output
    * depends only on the seed and not on earlier calls.
    */
   private final Random random;
   /**
    * Counts rain-sound chances since the last sound played; a higher count makes the next sound
    * more likely.
    */
   private int rainSoundCounter;
   /**
    * Scroll-wheel zoom offset, clamped to -7.5..7.5. It is reset to 0 whenever a projection is
    * built while not zooming.
    */
   private float zoomProgress;

   /**
    * Only builds the helpers. mc.activeCamera is not created here but lazily, in updateRenderer or
    * renderWorld, whichever runs first.
    */
   public WorldRenderer(Minecraft minecraft) {
      this.mc = minecraft;
      this.lightmapHelper = new LightmapHelper(minecraft, this);
      this.farPlaneDistance = 0.0F;
      this.pointedEntity = null;
      this.mouseFilterXAxis = new MouseFilter();
      this.mouseFilterYAxis = new MouseFilter();
      this.fovModifier = 0.0F;
      this.fovModifierLast = 0.0F;
      this.systemTime = 0L;
      this.random = new Random();
      this.rainSoundCounter = 0;
      this.itemRenderer = new ItemRenderer(minecraft);
      this.fogManager = new FogManager(this.mc);
   }

   /**
    * Per-tick update. The FOV smoothing runs first, so fovModOld and fovMod describe the step from
    * the previous tick to this one, which getFOVModifier interpolates with partialTick in the
    * following frames. A first-person camera is created on demand before the tick call, so a null
    * camera is never ticked.
    */
   public void updateRenderer() {
      this.updateSpeedFov();
      this.fovModifierLast = this.fovModifier;
      if (this.mc.activeCamera == null) {
         this.mc.activeCamera = new EntityCameraFirstPerson(this.mc, this.mc.thePlayer);
      }

      this.mc.activeCamera.tick();
      this.fogManager.updateBrightness();
      ++this.rendererUpdateCount;
      this.itemRenderer.updateEquippedItem();
      this.addRainParticles();
      this.lightmapHelper.tick();
   }

   /**
    * Smoothed speed-based FOV multiplier and its value one tick earlier. Both start at 1, so the
    * first frames use the base FOV unchanged.
    */
   private float fovMod = 1.0F;
   private float fovModOld = 1.0F;

   /**
    * Moves fovMod halfway toward the player's current modifier each tick, or toward 1 when FOV
    * modification is off. For example, a target of 1.3 starting from 1.0 gives 1.15, then 1.225,
    * then 1.2625.
    */
   private void updateSpeedFov() {
      PlayerLocal player = this.mc.thePlayer;
      float currentFovModifier = this.mc.gameSettings.fovModification.value ? player.getFovModifier() : 1.0F;

      this.fovModOld = this.fovMod;
      this.fovMod += (currentFovModifier - this.fovMod) * 0.5F;
   }

   /**
    * Resolves what the crosshair points at and stores it in mc.objectMouseOver. A block ray cast
    * up to block reach runs first. Then entities inside a box swept along the look vector are
    * clipped against a segment, and the nearest one that is within entity reach and not behind the
    * hit block replaces the block result. Nothing happens without a camera or a world.
    */
   public void getMouseOver(float partialTicks) {
      if (this.mc.activeCamera != null) {
         if (this.mc.currentWorld != null) {
            double blockReach = this.mc.thePlayer.getGamemode().getBlockReachDistance();
            double entityReach = this.mc.thePlayer.getGamemode().getEntityReachDistance();
            Vector3dc eyePos = this.mc.thePlayer.getPosition(partialTicks, true);
            Vector3dc look = this.mc.thePlayer.getViewVector(partialTicks);

            assert look != null;

            // End point of the segment used to clip entities. It lies at block reach, not entity
            // reach, so entity hit boxes are only tested along that length.
            Vector3dc rayEnd = eyePos.add(look.x() * blockReach, look.y() * blockReach, look.z() * blockReach, new Vector3d());

            this.mc.objectMouseOver = this.mc.thePlayer.rayCast(blockReach, partialTicks, false, false, true);

            // Used as the block distance when the ray hits nothing, so any entity within entity
            // reach wins the comparison after the loop.
            double hitBlockDistance = 1000;

            if (this.mc.objectMouseOver != null) {
               hitBlockDistance = eyePos.distance(this.mc.objectMouseOver.location);
            }

            this.pointedEntity = null;
            float expand = 1.0F;

            // Sweeps the player's box along the look vector by entity reach and grows it by 1 on
            // every side, so the world query only returns entities that could lie on the ray.
            AABBd entitySearchBox = MathHelper.aabbExpand(this.mc.thePlayer.bb, look.x() * entityReach, look.y() * entityReach, look.z() * entityReach, new AABBd());
            MathHelper.aabbGrow(entitySearchBox, expand, expand, expand, entitySearchBox);
            List<Entity> entities = this.mc.currentWorld.getEntitiesWithinAABBExcludingEntity(this.mc.thePlayer, entitySearchBox);
            double pointedEntityDistance = 0.0;

            for(int i = 0; i < entities.size(); ++i) {
               Entity entity = entities.get(i);
               if (entity.isSelectable()) {
                  // The entity the player rides gets no extra pick radius, so only its bare box is
                  // tested.
                  float hitRadius = entity == this.mc.thePlayer.vehicle ? 0.0F : entity.getPickRadius();
                  AABBdc hitBox = MathHelper.aabbGrow(entity.bb, hitRadius, hitRadius, hitRadius, new AABBd());
                  // An eye position inside the hit box counts as distance 0. After that, a later
                  // entity only replaces it if its box also contains the eye.
                  if (hitBox.containsPoint(eyePos)) {
                     this.pointedEntity = entity;
                     pointedEntityDistance = 0.0;
                  } else {
                     HitResult hitResult = MathHelper.aabbClip(hitBox, eyePos, rayEnd);
                     if (hitResult != null) {
                        double entityDistance = eyePos.distance(hitResult.location);
                        // Keeps the nearest clipped entity. The null check makes the first hit
                        // count even though the distance starts at 0.
                        if (this.pointedEntity == null || entityDistance < pointedEntityDistance) {
                           this.pointedEntity = entity;
                           pointedEntityDistance = entityDistance;
                        }
                     }
                  }
               }
            }

            // Drops the entity if a block is nearer or if the entity lies past entity reach. For
            // example, a block at 3.0 and an entity at 3.5 keeps the block hit.
            if (pointedEntityDistance > hitBlockDistance || pointedEntityDistance > entityReach) {
               this.pointedEntity = null;
            }

            if (this.pointedEntity != null) {
               this.mc.objectMouseOver = new HitResult.Entity(this.pointedEntity);
            }

         }
      }
   }

   /**
    * Returns the vertical FOV in degrees. With isModifiedByFOV, the base is the camera setting
    * mapped as int(getFov()*100 + 30), e.g. 0.4 → 70, times the interpolated speed modifier;
    * otherwise the base stays 70. Being under water subtracts 10 when FOV modification is on, and
    * a dead camera mob narrows the FOV over time. The last term adds the interpolated fovModifier
    * pair.
    */
   private float getFOVModifier(float partialTick, boolean isModifiedByFOV) {
      Mob cameraMob = null;
      if (this.mc.activeCamera instanceof EntityCamera) {
         EntityCamera entityCamera = (EntityCamera)this.mc.activeCamera;
         cameraMob = entityCamera.mob;
      }

      float fov = 70;

      if (isModifiedByFOV) {
         // The int cast truncates, so a setting of 0.456 gives 75 rather than 75.6.
         fov = (int)(this.mc.activeCamera.getFov() * 100 + 30);
         fov *= org.joml.Math.lerp(this.fovModOld, this.fovMod, partialTick);
      }

      if (this.mc.gameSettings.fovModification.value && CameraUtil.isUnderLiquid(this.mc.activeCamera, this.mc.currentWorld, Materials.WATER, partialTick)) {
         fov -= 10;
      }

      // Death narrowing divides by (1 - 500/(d + 500)) × 2 + 1. That is 1 at d = 0 and 2 at d =
      // 500, so the FOV has halved after 500 ticks of deathTime.
      if (cameraMob != null && cameraMob.getHealth() <= 0) {
         float deathTimeTick = cameraMob.deathTime + partialTick;
         fov /= (1.0F - 500.0F / (deathTimeTick + 500.0F)) * 2.0F + 1.0F;
      }

      return fov + this.fovModifierLast + (this.fovModifier - this.fovModifierLast) * partialTick;
   }

   /**
    * Adds camera roll for hurt and death when the camera follows a mob; other cameras leave the
    * matrix as it is. Mutates the given matrix and returns it.
    */
   @NotNull
   private Matrix4f hurtCameraEffect(@NotNull Matrix4f matrix, float partialTick) {
      if (this.mc.activeCamera instanceof EntityCamera) {
         EntityCamera entityCamera = (EntityCamera)this.mc.activeCamera;
         Mob mob = entityCamera.mob;
         float hurtInterp = mob.hurtTime - partialTick;

          // Death roll of 40 - 8000/(d + 200) degrees: 0 at d = 0, 20 at d = 200, and approaching
          // 40 as d grows.
          if (mob.getHealth() <= 0) {
              float deathTimeTick = mob.deathTime + partialTick;
              matrix.rotateZ(org.joml.Math.toRadians(40.0F - 8000.0F / (deathTimeTick + 200.0F)));
          }

         // hurtInterp is the remaining hurt time and turns negative once hurtTime runs out, so
         // this block only runs while the mob is hurt.
         if (hurtInterp >= 0.0F) {
            // Normalises to 0..1 and shapes the value as sin(t⁴ × π). The roll is 0 at both ends
            // and peaks at 14 degrees where t⁴ = 0.5, at about t = 0.84.
            hurtInterp /= mob.maxHurtTime;
            hurtInterp = MathHelper.sin(hurtInterp * hurtInterp * hurtInterp * hurtInterp * 3.1415927F);

            float attackYaw = mob.attackedAtYaw;
            // Rotating by -yaw, rolling, then rotating back by +yaw tilts the view about an axis
            // set by attackedAtYaw instead of always about the same axis.
            matrix.rotateY(org.joml.Math.toRadians(-attackYaw));
            matrix.rotateZ(org.joml.Math.toRadians(-hurtInterp * 14.0F));
            matrix.rotateY(org.joml.Math.toRadians(attackYaw));
         }

         return matrix;
      } else {
         return matrix;
      }
   }

   /**
    * Applies walking bob when the camera follows a player. It adds a sideways and downward sway
    * that follows the interpolated walk distance and is scaled by camera velocity, then the
    * player's camera pitch. isHand selects a weaker bob for the held item while riding a pig.
    * Returns the same matrix.
    */
   @NotNull
   private Matrix4f setupViewBobbing(@NotNull Matrix4f matrix, float partialTick, boolean isHand) {
      if (this.mc.activeCamera instanceof EntityCamera) {
         EntityCamera entityCamera = (EntityCamera)this.mc.activeCamera;
          if(entityCamera.mob instanceof Player) {
              Player player = (Player)entityCamera.mob;

              // The walk distance is negated, so the phase runs backwards relative to walkDist.
              // Because the phase is multiplied by π, one full sine period spans 2 units of walk
              // distance.
              float walkDist = -MathHelper.lerp(player.walkDistO, player.walkDist, partialTick);
              float cameraVel = MathHelper.lerp(player.cameraVelocityOld, player.cameraVelocity, partialTick);
              float cameraPitch = MathHelper.lerp(player.prevCameraPitch, player.cameraPitch, partialTick);

              if (isHand && player.vehicle instanceof MobPig) {
                  cameraVel /= 4.0F;
                  walkDist /= 2.0F;
              }

              // Skating cuts both the bob phase rate and the pitch offset to a quarter.
              if (player.isSkating) {
                  walkDist *= 1/4.0f;
                  cameraPitch *= 1/4.0f;
              }

              // Sideways sway is sin(phase) × vel × 0.5 and the drop is -|cos(phase)| × vel, so
              // the view dips twice per sway cycle. For example, vel 0.1 at phase 0 gives a drop
              // of 0.1 and no sideways offset.
              matrix.translate(MathHelper.sin(walkDist * 3.1415927F) * cameraVel * 0.5F, -Math.abs(MathHelper.cos(walkDist * 3.1415927F) * cameraVel), 0.0F);
              matrix.rotateZ(org.joml.Math.toRadians(MathHelper.sin(walkDist * 3.1415927F) * cameraVel * 3.0F));
              // The 0.2 radian phase lag makes the pitch nod trail the vertical drop slightly.
              matrix.rotateX(org.joml.Math.toRadians(org.joml.Math.abs(MathHelper.cos(walkDist * 3.1415927F - 0.2F) * cameraVel) * 5.0F));
              matrix.rotateX(org.joml.Math.toRadians(cameraPitch));
          }

          return matrix;
      } else {
         return matrix;
      }
   }


   /**
    * Swaps mc.activeCamera to match the current mode, but only when the camera follows a mob.
    * Photo mode installs a new isometric camera on every call. Sleeping installs a sleeping
    * camera. Otherwise thirdPersonView 0, 1 and 2 select first person, rear and front. The other
    * branches keep the existing camera if it is already the right type, so its state persists
    * across frames, and a thirdPersonView value outside 0..2 leaves the camera unchanged.
    */
   private void setupCamera(float partialTick) {
      if (this.mc.activeCamera instanceof EntityCamera) {
         EntityCamera entityCamera = (EntityCamera)this.mc.activeCamera;
         Mob mob = entityCamera.mob;
          if (this.mc.currentScreen instanceof ScreenPhotoMode) {
              this.mc.activeCamera = new EntityCameraIsometric(this.mc, mob);
          } else if (mob.isPlayerSleeping()) {
              if (!(this.mc.activeCamera instanceof EntityCameraSleeping)) {
                  // Passes the floored mob position, plus the old camera's interpolated position
                  // and rotation read before it is replaced, to the new sleeping camera.
                  this.mc.activeCamera = new EntityCameraSleeping(this.mc, mob, MathHelper.floor(mob.x), MathHelper.floor(mob.y), MathHelper.floor(mob.z), this.mc.activeCamera.getX(partialTick), this.mc.activeCamera.getY(partialTick), this.mc.activeCamera.getZ(partialTick), this.mc.activeCamera.getYRot(partialTick), this.mc.activeCamera.getXRot(partialTick));
              }
          } else if (this.mc.gameSettings.thirdPersonView.value == 0) {
              if (!(this.mc.activeCamera instanceof EntityCameraFirstPerson)) {
                  this.mc.activeCamera = new EntityCameraFirstPerson(this.mc, mob);
              }
          } else if (this.mc.gameSettings.thirdPersonView.value == 1) {
              if (!(this.mc.activeCamera instanceof EntityCameraThirdPersonRear)) {
                  this.mc.activeCamera = new EntityCameraThirdPersonRear(this.mc, mob);
              }
          } else if (this.mc.gameSettings.thirdPersonView.value == 2) {
              if (!(this.mc.activeCamera instanceof EntityCameraThirdPersonFront)) {
                  this.mc.activeCamera = new EntityCameraThirdPersonFront(this.mc, mob);
              }
          }
      }
   }

   /**
    * Calls setupCamera first so the camera type is settled before any angle is read. In normal
    * play it rotates by pitch, then by yaw + 180. lockCamera and photo mode skip that rotation,
    * and photo mode instead applies its own tilt and a yaw of 45 + 45 × rotation degrees, e.g.
    * rotation 1 gives 90.
    */
   @NotNull
   public Matrix4f orientCamera(@NotNull Matrix4f matrix, float partialTick) {
      this.setupCamera(partialTick);

       if (!(this.mc.currentScreen instanceof ScreenPhotoMode) && !this.mc.gameSettings.lockCamera.value) {
           matrix.rotateX(org.joml.Math.toRadians((float) this.mc.activeCamera.getXRot(partialTick)));
           matrix.rotateY(org.joml.Math.toRadians((float) (this.mc.activeCamera.getYRot(partialTick) + 180.0)));
       }

      if (this.mc.currentScreen instanceof ScreenPhotoMode) {
         ScreenPhotoMode screenPhotoMode = (ScreenPhotoMode) this.mc.currentScreen;
         matrix.rotateX(org.joml.Math.toRadians(screenPhotoMode.getTilt(partialTick)));
         matrix.rotateY(org.joml.Math.toRadians(45 + 45 * screenPhotoMode.getRotation(partialTick)));
      }

      return matrix;
   }

   /**
    * Resets the matrix and fills it with the world projection, also recomputing farPlaneDistance.
    * Normal play uses a perspective with near plane 0.05 and far plane at twice the render
    * distance in blocks, e.g. 8 → 128 → 256. Photo mode uses an orthographic box of window size
    * divided by 2^zoom, so zoom 1 shows half the pixels at double scale, with depth ±2 ×
    * farPlaneDistance and a pan offset.
    */
   @NotNull
   public Matrix4f getProjectionMatrix(@NotNull Matrix4f matrix, float partialTick) {
      matrix.identity();

      this.farPlaneDistance = this.mc.gameSettings.renderDistance.value * 16;
      float fov = this.getFOVModifier(partialTick, true);
      // getZoomedFOV also reads the scroll wheel and advances zoomProgress, so building a
      // projection while zooming has that side effect.
      if (this.zooming) {
         fov = this.getZoomedFOV(fov, partialTick);
      } else {
         this.zoomProgress = 0.0F;
      }

      if (this.mc.currentScreen instanceof ScreenPhotoMode) {
         ScreenPhotoMode screenPhotoMode = (ScreenPhotoMode) this.mc.currentScreen;
         double div = Math.pow(2.0D, screenPhotoMode.getZoom(partialTick));

         matrix.translate(1, 1, 0);
         matrix.ortho(0.0F, (float) (this.mc.gameWindow.getWidthPixels() / div), 0.0F, (float) (this.mc.gameWindow.getHeightPixels() / div), this.farPlaneDistance * -2.0F, this.farPlaneDistance * 2.0F);
         // Pan Y is negated. Because this translate comes after ortho, the pan moves in the units
         // of the ortho box.
         matrix.translate(screenPhotoMode.getPanX(partialTick), -(screenPhotoMode.getPanY(partialTick)), 0.0F);
      } else {
         matrix
                 .identity()
                 .perspective(org.joml.Math.toRadians(fov), (float) this.mc.gameWindow.getWidthPixels() / this.mc.gameWindow.getHeightPixels(), 0.05F, this.farPlaneDistance * 2.0F);
      }

      return matrix;
   }

   /**
    * Builds the view matrix from identity in a fixed order: hurt roll, view bobbing (skipped in
    * photo mode), the portal wobble, then orientCamera for pitch and yaw. The effects multiplied
    * in first act on the already-rotated view, so they stay relative to the screen rather than to
    * the world.
    */
   @NotNull
   public Matrix4f getViewMatrix(@NotNull Matrix4f matrix, float partialTick) {
      matrix.identity();

      this.hurtCameraEffect(matrix, partialTick);

      if (this.mc.gameSettings.viewBobbing.value && !(this.mc.currentScreen instanceof ScreenPhotoMode)) {
         this.setupViewBobbing(matrix, partialTick, false);
      }

      // Portal intensity is 0 when screen motion effects are disabled, which skips the wobble
      // entirely.
      float portalIntensity = this.mc.gameSettings.screenMotionEffects.value ? MathHelper.lerp(this.mc.thePlayer.prevTimeInPortal, this.mc.thePlayer.timeInPortal, partialTick) : 0.0F;
      if (portalIntensity > 0.0F) {
         // The scale factor is (5/(p² + 5) - 0.04p)². For p = 1 that is (0.833 - 0.04)² ≈ 0.629,
         // so the x axis stretches by 1/0.629 ≈ 1.59.
         float portalScale = 5.0F / (portalIntensity * portalIntensity + 5.0F) - portalIntensity * 0.04F;
         portalScale *= portalScale;

         // Rotating about the unit (0,1,1) axis by a tick-driven angle, scaling, then rotating back
         // applies the stretch along an axis that turns 20 degrees per tick.
         matrix.rotate(org.joml.Math.toRadians((this.rendererUpdateCount + partialTick) * 20.0F), 0.0F, 0.70710677F, 0.70710677F);
         matrix.scale(1.0F / portalScale, 1.0F, 1.0F);
         matrix.rotate(org.joml.Math.toRadians(-(this.rendererUpdateCount + partialTick) * 20.0F), 0.0F, 0.70710677F, 0.70710677F);
      }

      this.orientCamera(matrix, partialTick);
      return matrix;
   }

   /**
    * Draws the first-person hand and screen overlays with their own projection, then calls the
    * renderer's end-of-world step between them. The projection uses the fixed 70-degree base, so
    * the camera FOV setting does not change it, and it is offset by -1 and scaled by 0.1 in z
    * before the perspective, which compresses and shifts the hand's clip-space depth. The view
    * matrix gets hurt and bob effects but no camera rotation.
    */
   private void renderHand(float partialTick) {
      Matrix4f projMat = GLRenderer.projectionM4f();
      projMat.identity();

      this.farPlaneDistance = this.mc.gameSettings.renderDistance.value * 16;
      float fov = this.getFOVModifier(partialTick, false);
      if (this.zooming) {
         fov = this.getZoomedFOV(fov, partialTick);
      } else {
         this.zoomProgress = 0.0F;
      }

      projMat.translate(0,0,-1);
      projMat.scale(1,1,0.1f);
      projMat
          .perspective(org.joml.Math.toRadians(fov), (float) this.mc.gameWindow.getWidthPixels() / this.mc.gameWindow.getHeightPixels(), 0.05F, this.farPlaneDistance * 2.0F);

      Matrix4f viewMat = GLRenderer.viewM4f();
      viewMat.identity();
      GLRenderer.modelM4f().identity();



      GLRenderer.pushFrame();

      this.hurtCameraEffect(viewMat, partialTick);

      if (this.mc.gameSettings.viewBobbing.value) {
         this.setupViewBobbing(viewMat, partialTick, true);
      }

      // The hand is drawn only in first person, outside photo mode, when the camera follows a mob
      // that is not sleeping and immersive mode allows the hand; it is hidden while zooming.
      if (this.mc.gameSettings.thirdPersonView.value == 0 && !(this.mc.currentScreen instanceof ScreenPhotoMode) && this.mc.activeCamera instanceof EntityCamera && !((EntityCamera)this.mc.activeCamera).mob.isPlayerSleeping() && this.mc.gameSettings.immersiveMode.drawHand()) {
         this.lightmapHelper.enableLightmapRendering();

         if (!zooming) this.itemRenderer.renderItemInFirstPerson(partialTick);

         this.lightmapHelper.disableLightmapRendering();
      }

      GLRenderer.popFrame();

      Debug.change("post");
      this.mc.renderer.endRenderWorld(partialTick);

      // Overlays use the same first-person and not-sleeping test as the hand, without the
      // photo-mode and immersive checks. After them, hurt and bob are applied to the view matrix
      // again, on top of what was applied before the hand.
      if (this.mc.gameSettings.thirdPersonView.value == 0 && this.mc.activeCamera instanceof EntityCamera && !((EntityCamera)this.mc.activeCamera).mob.isPlayerSleeping()) {
         this.itemRenderer.renderOverlays(partialTick);
         this.hurtCameraEffect(viewMat,partialTick);
      }

      if (this.mc.gameSettings.viewBobbing.value) {
         this.setupViewBobbing(viewMat, partialTick, false);
      }
   }

   /**
    * Returns the zoomed FOV. The base is cut to 45%, e.g. 70 → 31.5. Scroll-wheel movement shifts
    * zoomProgress within ±7.5, and the interpolated value goes through a logistic curve. Positive
    * progress widens toward 160 degrees, and zero or negative progress narrows toward 5. At 0 the
    * logistic gives 0.5, so both branches return the 45% base. Each call reads a fresh wheel
    * delta.
    */
   private float getZoomedFOV(float currentFov, float partialTick) {
      currentFov *= 0.45F;
      float prevZoomProgress = this.zoomProgress;
      this.zoomProgress -= Mouse.getDWheel() / 4.0F;
      this.zoomProgress = MathHelper.clamp(this.zoomProgress, -7.5F, 7.5F);
      float maxFOV = 160.0F;
      float minFOV = 5.0F;
      // Interpolates by partialTick between the progress before this call's wheel input and the
      // progress after it.
      float zoom = prevZoomProgress + (this.zoomProgress - prevZoomProgress) * partialTick;
      // The branch is chosen by the new zoomProgress, while the curve is evaluated at the
      // interpolated value. At +7.5 the logistic is about 0.9997, giving almost exactly 160; at
      // -7.5 it is about 0.0003, giving just over 5.
      return this.zoomProgress > 0.0F ? currentFov + 2.0F * (maxFOV - currentFov) * (this.logisticFunc(zoom) - 0.5F) : minFOV + 2.0F * (currentFov - minFOV) * this.logisticFunc(zoom);
   }

   /**
    * Logistic curve 1/(1 + e^(-1.1 × val)), rising from 0 to 1 and equal to 0.5 at val = 0.
    */
   private float logisticFunc(float val) {
      float L = 1.0F;
      float k = 1.1F;
      float xo = 0.0F;
      return (float)(L * (1.0 / (1.0 + Math.pow(Math.E, (-k * (val - xo))))));
   }

   /**
    * Per-frame entry point. Look input is applied first, so the world drawn this frame uses the
    * new rotation. Then, unless world rendering is skipped, either the world or a bare GUI
    * projection is set up, the frame is paced to the FPS limit, and toasts and any open screen are
    * drawn on top.
    */
   public void updateCameraAndRender(float partialTick) {
      this.lightmapHelper.update(partialTick);

      if (this.mc.inGameHasFocus) {
         if (Mouse.isGrabbed()) {
            // Mouse sensitivity is remapped to 0.2..0.8, then cubed and multiplied by 8. A setting
            // of 0.5 gives 0.5³ × 8 = 1.0, 0 gives 0.064, and 1 gives 4.096.
            float sensitivity = (float)this.mc.gameSettings.mouseSensitivity.value * 0.6F + 0.2F;
            sensitivity = sensitivity * sensitivity * sensitivity * 8.0F;

            if (this.zooming) {
               sensitivity *= 0.25F;
            }

            float deltaX = (float)this.mc.mouseInput.deltaX * sensitivity;
            float deltaY = (float) this.mc.mouseInput.deltaY * sensitivity;
            int invert = 1;

            if (this.mc.gameSettings.invertMouse.value) {
               invert = -1;
            }

            // Smooth camera filters each axis. Without it, the filters are reset, so turning
            // smoothing on later starts without old history.
            if (this.mc.gameSettings.smoothCamera.value) {
               deltaX = this.mouseFilterXAxis.getSmoothedDelta(deltaX, 0.05F * sensitivity);
               deltaY = this.mouseFilterYAxis.getSmoothedDelta(deltaY, 0.05F * sensitivity);
            } else {
               this.mouseFilterXAxis.reset();
               this.mouseFilterYAxis.reset();
            }

            this.mc.thePlayer.interpolateTurn(deltaX, deltaY * invert);
         }

         if (this.mc.controllerInput != null) {
            // Controller look speed scales with Time.delta. For example, delta 0.016 and
            // sensitivity 0.5 give 0.016 × 2000 × 1.0 = 32 at full stick deflection. Stick Y is
            // negated before turning.
            double speed = Time.delta * 2000.0 * (this.mc.gameSettings.controllerSensitivity.value + 0.5F);

            if (this.zooming) {
               speed *= 0.25;
            }

            double x = this.mc.controllerInput.joyRight.getX() * speed;
            double y = -this.mc.controllerInput.joyRight.getY() * speed;

            this.mc.thePlayer.interpolateTurn((float) x, (float) y);
         }

         // Look keys are read only while showFrameTimes is off. Each pressed key adds ±1 on its
         // axis, and the pressed flags are also stored on the player's input.
         if (!this.mc.gameSettings.showFrameTimes.value) {
            PlayerInput playerInput = this.mc.thePlayer.input;

            float x = 0.0F;
            float y = 0.0F;

            playerInput.pressedLookUp = this.mc.gameSettings.keyLookUp.isPressed();
            playerInput.pressedLookDown = this.mc.gameSettings.keyLookDown.isPressed();
            playerInput.pressedLookLeft = this.mc.gameSettings.keyLookLeft.isPressed();
            playerInput.pressedLookRight = this.mc.gameSettings.keyLookRight.isPressed();
            if (playerInput.pressedLookUp) {
               y += 1.0F;
            }
            if (playerInput.pressedLookDown) {
               y -= 1.0F;
            }
            if (playerInput.pressedLookLeft) {
               x -= 1.0F;
            }
            if (playerInput.pressedLookRight) {
               x += 1.0F;
            }

            // Key turn rate is Time.delta × 1000 × (sensitivity + 0.5), halved when sneaking and
            // quartered when zooming; e.g. 0.016 × 1000 × 1.0 = 16.
            float sensitivity = (float)(Time.delta * 1000.0 * ((double)this.mc.gameSettings.mouseSensitivity.value + 0.5F));

            if (this.mc.thePlayer.isSneaking()) {
               sensitivity *= 0.5F;
            }

            if (this.zooming) {
               sensitivity *= 0.25F;
            }

            x *= sensitivity;
            y *= sensitivity;

            this.mc.thePlayer.interpolateTurn(x, y);
         }
      }

      if (this.mc.skipRenderWorld) {
         return;
      } else {
         int width = this.mc.resolution.getScaledWidthScreenCoords();
         int height = this.mc.resolution.getScaledHeightScreenCoords();
         // Converts the cursor to scaled GUI coordinates. Y is flipped because the mouse Y counts
         // up from the bottom, e.g. height 240 and raw Y 0 give 239.
         int mouseX = Mouse.getX() * width / this.mc.resolution.getWidthScreenCoords();
         int mouseY = height - Mouse.getY() * height / this.mc.resolution.getHeightScreenCoords() - 1;

         // Vsync uses a nominal 999 FPS target, a frame budget of about 1 ms. Otherwise the custom
         // limit applies, raised to at least 1 so the divisions below never divide by zero.
         int fpsLimit = 200;
         if (this.mc.gameSettings.enableVsync.value) {
            fpsLimit = 999;
         } else {
            fpsLimit = this.mc.gameSettings.customFpsLimit.value;
         }

         if (fpsLimit <= 0) {
            fpsLimit = 1;
         }

         GL41.glViewport(0, 0, this.mc.gameWindow.getWidthPixels(), this.mc.gameWindow.getHeightPixels());
         if (this.mc.currentWorld != null) {
            Debug.change("world");
            // With no vsync and a custom limit of 0, the deadline is 0, which limits renderWorld
            // to a single chunk-update call per loop. Otherwise chunk updates may run until one
            // frame budget after the last frame, e.g. 16,666,666 ns at 60 FPS.
            if (!this.mc.gameSettings.enableVsync.value && this.mc.gameSettings.customFpsLimit.value == 0) {
               this.renderWorld(partialTick, 0L);
            } else {
               this.renderWorld(partialTick, this.systemTime + nsPerSecond / fpsLimit);
            }

            Debug.change("misc");
            if (this.mc.gameSettings.enableVsync.value || this.mc.gameSettings.customFpsLimit.value > 0) {
               Debug.change("sleep");
               // Sleeps for whatever remains of the frame budget, split into whole milliseconds
               // and leftover nanoseconds. It only sleeps when the millisecond part is between 1
               // and 499, so overruns and very long waits are skipped.
               long timeToSleep = this.systemTime + nsPerSecond / fpsLimit - System.nanoTime();
               long millis = timeToSleep / 1000000L;
               int nanos = (int)(timeToSleep - millis * 1000000L);
               if (millis > 0L && millis < 500L) {
                  try {
                     Thread.sleep(millis, nanos);
                  } catch (InterruptedException e) {
                     LOGGER.error("", e);
                  }
               }

               Debug.change("misc");
            }

            // The timestamp is taken after sleeping and before the HUD, so the next frame's budget
            // is measured from this point.
            this.systemTime = System.nanoTime();
            Debug.change("hud");
            this.mc.hudIngame.renderGameOverlay(partialTick, this.mc.currentScreen != null, mouseX, mouseY);
            Debug.change("misc");
         } else {
            // Without a world, the three matrices are reset and the GUI projection is installed
            // before any screen draws.
            GLRenderer.projectionM4f().identity();
            GLRenderer.viewM4f().identity();
            GLRenderer.modelM4f().identity();
            this.setupScaledResolution();

            if (this.mc.gameSettings.enableVsync.value || this.mc.gameSettings.customFpsLimit.value > 0) {
               Debug.change("sleep");
               long sleepMillis = (this.systemTime + nsPerSecond / fpsLimit - System.nanoTime()) / 1000000L;
               // If the frame is late by less than 10 ms, the negative remainder plus 10 still
               // gives a short sleep, e.g. -3 becomes 7. This branch sleeps in whole milliseconds
               // only.
               if (sleepMillis < 0L) {
                  sleepMillis += 10L;
               }

               if (sleepMillis > 0L && sleepMillis < 500L) {
                  try {
                     Thread.sleep(sleepMillis);
                  } catch (InterruptedException e) {
                     LOGGER.error("", e);
                  }
               }

               Debug.change("misc");
            }

            this.systemTime = System.nanoTime();
         }

         this.mc.guiToasts.render(partialTick);

         // Screens are drawn with alpha blending and a freshly cleared depth buffer, inside their
         // own frame push and pop, so they appear over the world.
         if (this.mc.currentScreen != null) {
            GLRenderer.pushFrame();
            GLRenderer.enableState(State.BLEND);
            GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
            GLRenderer.enableState(State.DEPTH_TEST);
            GLRenderer.setDepthFunc(CompareFunc.LESS_EQUAL);
            Debug.change("gui");
            GL41.glClear(GL41.GL_DEPTH_BUFFER_BIT);

            if (this.mc.inputType == InputType.CONTROLLER) {
               mouseX = (int)this.mc.controllerInput.cursorX;
               mouseY = (int)this.mc.controllerInput.cursorY;
            }

            // Resets the desired cursor to an arrow before render, so a screen only gets another
            // shape if it asks for one during this frame.
            this.mc.currentScreen.setDesiredCursor(CursorShape.ARROW);

            this.mc.currentScreen.render(mouseX, mouseY, partialTick);

            // The screen can become null during render, so currentScreen is checked again before
            // its cursor is read or the controller cursor is drawn.
            if (this.mc.currentScreen != null) {
               CursorShape newCursor = this.mc.currentScreen.getDesiredCursor();
               // With dynamic cursors disabled, the arrow is forced. The window shape is only set
               // when it differs from the current one.
               if (!this.mc.gameSettings.dynamicCursor.value) newCursor = CursorShape.ARROW;

               if (this.mc.gameWindow.getCursorShape() != newCursor) {
                  this.mc.gameWindow.setCursorShape(newCursor);
               }
            }

            if (this.mc.inputType == InputType.CONTROLLER && this.mc.currentScreen != null) {
               this.mc.currentScreen.drawControllerCursor();
            }

            Debug.change("misc");

            GLRenderer.popFrame();
         }
      }
   }

   /**
    * Draws one world frame. updateRenderersUntil is a System.nanoTime() deadline for chunk
    * rebuilding, or 0 for no waiting. The order matters: the mouse-over hit must be known before
    * outlines are drawn, and both matrices must exist before the frustum is recalculated and
    * culling runs. Solid terrain, entities and particles come before translucent terrain, and
    * weather, clouds and the hand come last. The outer pushFrame/popFrame and Debug.push/pop
    * bracket the whole pass.
    */
   public void renderWorld(float partialTicks, long updateRenderersUntil) {
      GLRenderer.pushFrame();

      GLRenderer.setShader(Shaders.WORLD);

      Debug.push("misc");
      Colorizers.update(false);
      RenderGlobal renderGlobal = this.mc.renderGlobal;
      ParticleEngine particleEngine = this.mc.particleEngine;
      GLRenderer.enableState(State.CULL_FACE);
      GLRenderer.enableState(State.DEPTH_TEST);
      // Guarantees a non-null camera for everything below.
      if (this.mc.activeCamera == null) {
         this.mc.activeCamera = new EntityCameraFirstPerson(this.mc, this.mc.thePlayer);
      }

      this.getMouseOver(partialTicks);
      if (this.mc.activeCamera instanceof EntityCamera) {
         EntityCamera camera = (EntityCamera) this.mc.activeCamera;
         Mob activeEntity = camera.mob;
         // Interpolated position of the followed mob. The chunk index is the block coordinate
         // shifted right by 4, e.g. x = -17.3 floors to -18 and gives chunk -2, which is passed
         // to the chunk provider.
         double viewEntityX = activeEntity.xo + (activeEntity.x - activeEntity.xo) * partialTicks;
         double viewEntityZ = activeEntity.zo + (activeEntity.z - activeEntity.zo) * partialTicks;
         IChunkProvider chunkProvider = this.mc.currentWorld.getChunkProvider();
         int chunkX = MathHelper.floor(viewEntityX) >> 4;
         int chunkZ = MathHelper.floor(viewEntityZ) >> 4;
         chunkProvider.setCurrentChunkOver(chunkX, chunkZ);
      }

      this.fogManager.updateFogColor(partialTicks);
      Debug.change("post");
      this.mc.renderer.beginRenderWorld(partialTicks);
      GL41.glClear(GL41.GL_COLOR_BUFFER_BIT | GL41.GL_DEPTH_BUFFER_BIT);
      GLRenderer.enableState(State.CULL_FACE);
      // A removed camera mob is drawn at its final position (partial tick 1) instead of being
      // interpolated.
      float pt = this.mc.activeCamera instanceof EntityCamera && ((EntityCamera)this.mc.activeCamera).mob.isRemoved() ? 1.0F : partialTicks;

      this.getProjectionMatrix(GLRenderer.projectionM4f(), pt);
      this.getViewMatrix(GLRenderer.viewM4f(), pt);
      // The frustum is recalculated after both matrices are set, so the culling below uses this
      // frame's view.
      CameraFrustum.recalcFrustrum();

      Debug.change("sky");
      // The sky is skipped at render distances of 4 or less and while the model viewer is open.
      if (this.mc.gameSettings.renderDistance.value > 4 && !(this.mc.currentScreen instanceof ScreenModelViewer)) {
         renderGlobal.renderSky(partialTicks);
      }

      Debug.change("misc");
      this.fogManager.setupFog(FogManager.FOG_MODE_NORMAL, this.farPlaneDistance, partialTicks, GLRenderer.getFogState());
      this.mc.renderGlobal.cull(this.mc.activeCamera.getFrustum(), partialTicks);

      Debug.change("aurora");
      if (this.mc.gameSettings.aurora.value && WorldTypeFXDispatcher.getInstance().getDispatch(this.mc.currentWorld.getWorldType()).hasAurora()) {
         renderGlobal.renderAurora(this.mc.activeCamera, partialTicks);
      }

      Debug.change("update");
      // Rebuilds dirty chunks. updateDirtyChunks is called repeatedly until it returns true, the
      // deadline has passed, or more than one second remains; with a deadline of 0 it is called
      // once per loop. Holding the quick-load key runs this 40 times.
      int loops = 1;
      if (this.mc.gameSettings.keyLoadChunksQuickly.isPressed()) {
         loops = 40;
      }

      for(int i = 0; i < loops; ++i) {
         while(!this.mc.renderGlobal.updateDirtyChunks(this.mc.activeCamera) && updateRenderersUntil != 0L) {
            long timeRemaining = updateRenderersUntil - System.nanoTime();
            if (timeRemaining < 0L || timeRemaining > nsPerSecond) {
               break;
            }
         }
      }

      this.fogManager.setupFog(FogManager.FOG_MODE_NORMAL, this.farPlaneDistance, partialTicks, GLRenderer.getFogState());
      TextureRegistry.worldAtlas.bind();
      Debug.change("terrain");

      GLRenderer.pushFrame();
      GLRenderer.setDepthFunc(CompareFunc.LESS_EQUAL);

      // The emissive layer is bound on texture unit 2, and unit 0 is made active again, so later
      // binds go to unit 0 where the atlas was bound.
      GL41.glActiveTexture(GL41.GL_TEXTURE2);
      TextureRegistry.worldAtlas.layerTextureMap.get("emissive").bind();

      GL41.glActiveTexture(GL41.GL_TEXTURE0);

      // Solid terrain is drawn with lighting, the terrain shader and its uniforms, and the
      // lightmap, all inside its own frame.
      Lighting.enableLight();
      GLRenderer.setShader(Shaders.TERRAIN);
      GLRenderer.globalSetUniforms(Shaders.TERRAIN);
      this.lightmapHelper.enableLightmapRendering();
      this.mc.terrainRenderer.renderSolidTerrain(partialTicks);
      GLRenderer.popFrame();

      Debug.change("entities");
      GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
      renderGlobal.renderEntities(this.mc.activeCamera, partialTicks);
      Debug.change("particles");
      // Blending is off for lit particles. Lighting is disabled before the remaining particles,
      // which are drawn between the renderer's begin and end particle hooks.
      GLRenderer.disableState(State.BLEND);
      particleEngine.renderLitParticles(this.mc.activeCamera, partialTicks);
      Lighting.disable();
      this.fogManager.setupFog(FogManager.FOG_MODE_NORMAL, this.farPlaneDistance, partialTicks, GLRenderer.getFogState());
      this.mc.renderer.beginRenderParticles(partialTicks);
      particleEngine.renderParticles(this.mc.activeCamera, partialTicks);
      this.mc.renderer.endRenderParticles(partialTicks);

      this.lightmapHelper.disableLightmapRendering();

      Debug.change("outline");
      // Breaking progress is drawn only for tile hits, while the selection box is drawn for any
      // hit, including an entity hit from getMouseOver.
      if (this.mc.objectMouseOver != null) {
         if (this.mc.objectMouseOver instanceof HitResult.Tile) {
             HitResult.Tile hitTile = (HitResult.Tile) this.mc.objectMouseOver;
            renderGlobal.drawBlockBreaking(this.mc.activeCamera, hitTile, partialTicks);
         }

         renderGlobal.drawSelectionBox(this.mc.activeCamera, this.mc.objectMouseOver, partialTicks);
      }

      Debug.change("debugoverlays");
      if (this.mc.gameSettings.showCollisionBoxes.value) {
         renderGlobal.drawDebugEntityOutlines(this.mc.activeCamera, partialTicks);
      }

      if (this.mc.gameSettings.showChunkBorders.value) {
         renderGlobal.drawDebugChunkBorders(this.mc.activeCamera, partialTicks);
      }

      GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
      this.fogManager.setupFog(FogManager.FOG_MODE_NORMAL, this.farPlaneDistance, partialTicks, GLRenderer.getFogState());
      GLRenderer.enableState(State.BLEND);
      GLRenderer.enableState(State.CULL_FACE);
      TextureRegistry.worldAtlas.bind();

      Debug.change("water");
      this.lightmapHelper.enableLightmapRendering();

      // Translucent terrain is drawn with blending on and face culling off, using the world
      // shader, after all solid content so it blends over it.
      GLRenderer.pushFrame();

      GLRenderer.enableState(State.BLEND);
      GLRenderer.disableState(State.CULL_FACE);
      GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);

      GLRenderer.setShader(Shaders.WORLD);
      GLRenderer.globalSetUniforms(Shaders.WORLD);

      this.mc.terrainRenderer.renderTranslucentTerrain(partialTicks);

      GLRenderer.popFrame();

      this.lightmapHelper.disableLightmapRendering();

      Debug.change("weather");

      // Depth writes are turned on before weather. renderRainSnow then sets its own blend and cull
      // state inside its own frame.
      GLRenderer.setDepthMask(true);

      GLRenderer.enableState(State.CULL_FACE);
      GLRenderer.disableState(State.BLEND);

      this.renderRainSnow(partialTicks);

      if (this.mc.gameSettings.clouds.value) {
         Debug.change("clouds");
         // Clouds set up fog with mode -1, the world passes use 0, and the hand uses 1.
         this.fogManager.setupFog(FogManager.FOG_MODE_SKY, this.farPlaneDistance, partialTicks, GLRenderer.getFogState());
         renderGlobal.renderClouds(partialTicks);
      }

      Debug.change("misc");

      this.fogManager.setupFog(1, this.farPlaneDistance, partialTicks, GLRenderer.getFogState());
      // The hand uses the same removed-mob rule as the world matrices, passing partial tick 1.
      this.renderHand(this.mc.activeCamera instanceof EntityCamera && ((EntityCamera)this.mc.activeCamera).mob.isRemoved() ? 1.0F : partialTicks);

      Debug.pop();
      GLRenderer.popFrame();
   }

   /**
    * Once per tick, spawns splash or smoke particles near the camera when the precipitation asks
    * for them, and sometimes plays a rain sound at one of the splash points. The number of tries
    * is int(100 × i²), where i is intensity × power, halved first unless fancyGraphics is 1; e.g.
    * i = 0.5 gives 25 tries and 0.1 gives 1.
    */
   private void addRainParticles() {
      Weather weather = this.mc.currentWorld.getCurrentWeather();
      if (weather instanceof IPrecipitation && ((IPrecipitation)weather).spawnRainParticles()) {
         float intensity = this.mc.currentWorld.weatherManager.getWeatherIntensity() * this.mc.currentWorld.weatherManager.getWeatherPower();
         if (this.mc.gameSettings.fancyGraphics.value != 1) {
            intensity /= 2.0F;
         }

         if (intensity == 0.0F) {
            return;
         }

         // Seeding from the tick count makes the positions depend only on rendererUpdateCount, so
         // each tick gets a different but repeatable set.
         this.random.setSeed(this.rendererUpdateCount * 312987231L);
          World world = this.mc.currentWorld;
          int cameraX = MathHelper.floor(this.mc.activeCamera.getX());
          int cameraY = MathHelper.floor(this.mc.activeCamera.getY());
          int cameraZ = MathHelper.floor(this.mc.activeCamera.getZ());
          byte spread = 10;
          double soundX = 0.0D;
          double soundY = 0.0D;
          double soundZ = 0.0D;
          int dropCount = 0;

          for(int attempt = 0; attempt < (int)(100.0F * intensity * intensity); ++attempt) {
              // The difference of two nextInt(10) values gives offsets from -9 to 9, most often
              // near 0, so drops cluster around the camera.
              int randX = cameraX + this.random.nextInt(spread) - this.random.nextInt(spread);
              int randZ = cameraZ + this.random.nextInt(spread) - this.random.nextInt(spread);
              // Samples the top solid block of the column and the block just below it. Columns
              // whose biome blocks this weather are skipped.
              int y = world.findTopSolidBlock(randX, randZ);
              int blockId = world.getBlockId(randX, y - 1, randZ);
              Biome biome = world.getBlockBiome(randX, y, randZ);

              boolean weatherBlocked = false;
              for (int q = 0; q < biome.blockedWeathers.length; q++) {
                  if (biome.blockedWeathers[q] == weather) {
                      weatherBlocked = true;
                      break;
                  }
              }
              if (weatherBlocked) {
                  continue;
              }

              // Only surfaces within 10 blocks above or below the camera get a particle, and a
              // block id of 0 gets none.
              if (y <= cameraY + spread && y >= cameraY - spread) {
                  float offsetX = this.random.nextFloat();
                  float offsetZ = this.random.nextFloat();
                  if (blockId > 0) {
                      // Lava surfaces produce smoke. Everything else produces a water drop placed
                      // 0.1 above y, minus the block's minimum Y bound.
                      if (Blocks.blocksList[blockId].getMaterial() == Materials.LAVA) {
                          this.mc.particleEngine.add(new ParticleSmoke(world, randX + offsetX, y + 0.1F - Blocks.blocksList[blockId].getBounds().minY(), randZ + offsetZ, 0.0D, 0.0D, 0.0D, 1.0F, 0));
                      } else {
                          // Reservoir sampling: the n-th drop replaces the sound position with
                          // chance 1/n, so every drop is equally likely to be the sound source
                          // without storing the drops.
                          if (this.random.nextInt(++dropCount) == 0) {
                              soundX = randX + offsetX;
                              soundY = y + 0.1F - Blocks.blocksList[blockId].getBounds().minY();
                              soundZ = randZ + offsetZ;
                          }

                          this.mc.particleEngine.add(new ParticleWaterDrop(world, randX + offsetX, y + 0.1F - Blocks.blocksList[blockId].getBounds().minY(), randZ + offsetZ));
                      }
                  }
              }
          }

          // Sound throttle: nextInt(3) < counter never succeeds at counter 0, succeeds with chance
          // 1/3 at 1 and 2/3 at 2, and always from 3 on. The counter only advances on ticks with
          // drops and resets once a sound plays.
          if (dropCount > 0 && this.random.nextInt(3) < this.rainSoundCounter++) {
              this.rainSoundCounter = 0;
              // When the chosen drop is more than a block above the camera and the column's height
              // value is above the camera, the sound plays at half the volume and half the pitch
              // of the other case.
              if (soundY > this.mc.activeCamera.getY() + 1.0D && world.getHeightValue(MathHelper.floor(this.mc.activeCamera.getX()), MathHelper.floor(this.mc.activeCamera.getZ())) > MathHelper.floor(this.mc.activeCamera.getY())) {
                  this.mc.currentWorld.playSoundEffect(null, SoundCategory.WEATHER_SOUNDS, soundX, soundY, soundZ, "ambient.weather.rain", 0.1F * this.mc.currentWorld.weatherManager.getWeatherIntensity() * this.mc.currentWorld.weatherManager.getWeatherPower() * 0.5F, 0.5F);
              } else {
                  this.mc.currentWorld.playSoundEffect(null, SoundCategory.WEATHER_SOUNDS, soundX, soundY, soundZ, "ambient.weather.rain", 0.2F * this.mc.currentWorld.weatherManager.getWeatherIntensity() * this.mc.currentWorld.weatherManager.getWeatherPower() * 0.5F, 1.0F);
              }
          }
      }
   }

   /**
    * Draws falling precipitation as two crossed vertical quads per column over a 21 × 21 area
    * around the camera, in one tessellator batch. Snow-like weather scrolls slowly, with
    * per-column drift. Rain-like weather scrolls faster, and the inverted style subtracts the
    * offset instead of adding it. Columns whose biome blocks the weather are skipped, and alpha
    * fades from the centre outward and scales with intensity and power.
    */
   protected void renderRainSnow(float partialTick) {
       Weather weather = this.mc.currentWorld.getCurrentWeather();
       if(weather instanceof @NotNull IPrecipitation weatherType) {
           World world = this.mc.currentWorld;
           int posX = MathHelper.floor(this.mc.activeCamera.getX());
           int posY = MathHelper.floor(this.mc.activeCamera.getY());
           int posZ = MathHelper.floor(this.mc.activeCamera.getZ());
           TessellatorGeneral tessellator = GLRenderer.getTessellator();

           GLRenderer.pushFrame();
           GLRenderer.setShader(Shaders.WORLD);
           GLRenderer.setLightmapCoord2i(15, 15);

           GLRenderer.disableState(State.CULL_FACE);
           GLRenderer.enableState(State.BLEND);
           GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);

           // The weather picks the texture from the current power and intensity.
           this.mc.textureManager.loadTexture(weatherType.getPrecipitationTexturePath(world.weatherManager.getWeatherPower(), world.weatherManager.getWeatherIntensity())).bind();
           // The interpolated camera position becomes the tessellator translation, so vertices
           // given in world coordinates are drawn camera-relative. The column range itself uses
           // the floored, non-interpolated position.
           double nextPosX = this.mc.activeCamera.getX(partialTick);
           double nextPosY = this.mc.activeCamera.getY(partialTick);
           double nextPosZ = this.mc.activeCamera.getZ(partialTick);
           int floorPosY = MathHelper.floor(nextPosY);
           int radiusEffect = 10;
           TilePos queryPos = new TilePos();

           if(weatherType.getPrecipitationType() == IPrecipitation.Type.SNOW_LIKE) {
               tessellator.startDrawingQuads();

               for(int x = posX - radiusEffect; x <= posX + radiusEffect; ++x) {
                   for(int z = posZ - radiusEffect; z <= posZ + radiusEffect; ++z) {
                       int y = world.findTopSolidBlock(x, z);
                       Biome biome = world.getBlockBiome(x, y, z);

                       boolean weatherBlocked = false;
                       for (int q = 0; q < biome.blockedWeathers.length; q++) {
                           if (biome.blockedWeathers[q] == weather) {
                               weatherBlocked = true;
                               break;
                           }
                       }
                       if (weatherBlocked) {
                           continue;
                       }

                       // Negative top-solid results are raised to 0 for snow. Lighting is sampled
                       // at the higher of that Y and the camera's floored Y.
                       if (y < 0) y = 0;

                       int lightY = y;
                       if (lightY < floorPosY) {
                           lightY = floorPosY;
                       }

                       // The column spans camera Y ± 10, with its bottom raised to the top solid
                       // block. If that block is above camera Y + 10, both ends become y and the
                       // column is skipped.
                       int bottomY = posY - radiusEffect;
                       int topY = posY + radiusEffect;
                       if (bottomY < y) {
                           bottomY = y;
                       }

                       if (topY < y) {
                           topY = y;
                       }

                       float uvScale = 1.0F;
                       if (bottomY != topY) {
                           // Seeding from x and z gives each column the same random offsets every
                           // frame, so only the time terms animate it.
                           this.random.setSeed((long) x * x * 3121L + x * 45238971L + (long) z * z * 418711L + z * 13761L);
                           float time = this.rendererUpdateCount + partialTick;
                           // The snow scroll repeats every 512 ticks. The u and v noise terms
                           // drift with time, using the column's fixed Gaussian samples.
                           float vScroll = ((this.rendererUpdateCount & 511) + partialTick) / 512.0F;
                           float uOffset = this.random.nextFloat() + time * 0.01F * (float) this.random.nextGaussian();
                           float vNoise = this.random.nextFloat() + time * (float) this.random.nextGaussian() * 0.001F;

                           double dx = x + 0.5F - this.mc.activeCamera.getX();
                           double dz = z + 0.5F - this.mc.activeCamera.getZ();
                           // Horizontal distance in units of the radius: 0 at the camera column
                           // and 1 at 10 blocks. The snow alpha factor (1 - d²) × 0.3 + 0.5 goes
                           // from 0.8 to 0.5 over that range and drops further toward the corners.
                           float dist = MathHelper.sqrt(dx * dx + dz * dz) / radiusEffect;

                           float brightness;
                           if (this.mc.fullbright) {
                               brightness = 1.0F;
                           } else {
                               brightness = world.getLightBrightness(queryPos.set(x, lightY, z));
                           }

                           tessellator.setColor4f(brightness, brightness, brightness, ((1.0F - dist * dist) * 0.3F + 0.5F) * world.weatherManager.getWeatherIntensity() * world.weatherManager.getWeatherPower());
                           tessellator.setTranslation(-nextPosX, -nextPosY, -nextPosZ);
                           // The first quad lies in the plane z + 0.5 and spans x to x + 1; the
                           // second lies in x + 0.5 and spans z to z + 1. v grows by a quarter per
                           // block of height, so the texture tiles every 4 blocks.
                           tessellator.addVertexWithUV(x, bottomY, z + 0.5D, 0.0F * uvScale + uOffset, bottomY * uvScale / 4.0F + vScroll * uvScale + vNoise);
                           tessellator.addVertexWithUV(x + 1, bottomY, z + 0.5D, 1.0F * uvScale + uOffset, bottomY * uvScale / 4.0F + vScroll * uvScale + vNoise);
                           tessellator.addVertexWithUV(x + 1, topY, z + 0.5D, 1.0F * uvScale + uOffset, topY * uvScale / 4.0F + vScroll * uvScale + vNoise);
                           tessellator.addVertexWithUV(x, topY, z + 0.5D, 0.0F * uvScale + uOffset, topY * uvScale / 4.0F + vScroll * uvScale + vNoise);
                           tessellator.addVertexWithUV(x + 0.5D, bottomY, z, 0.0F * uvScale + uOffset, bottomY * uvScale / 4.0F + vScroll * uvScale + vNoise);
                           tessellator.addVertexWithUV(x + 0.5D, bottomY, z + 1, 1.0F * uvScale + uOffset, bottomY * uvScale / 4.0F + vScroll * uvScale + vNoise);
                           tessellator.addVertexWithUV(x + 0.5D, topY, z + 1, 1.0F * uvScale + uOffset, topY * uvScale / 4.0F + vScroll * uvScale + vNoise);
                           tessellator.addVertexWithUV(x + 0.5D, topY, z, 0.0F * uvScale + uOffset, topY * uvScale / 4.0F + vScroll * uvScale + vNoise);
                           // The translation is cleared after each column so it does not carry
                           // into later tessellator use.
                           tessellator.setTranslation(0.0D, 0.0D, 0.0D);
                       }
                   }
               }

               tessellator.draw();
           } else if (weatherType.getPrecipitationType() == IPrecipitation.Type.RAIN_LIKE) {
               tessellator.startDrawingQuads();

               for(int x = posX - radiusEffect; x <= posX + radiusEffect; ++x) {
                   for(int z = posZ - radiusEffect; z <= posZ + radiusEffect; ++z) {
                       int y = world.findTopSolidBlock(x, z);
                       Biome biome = world.getBlockBiome(x, y, z);

                       boolean weatherBlocked = false;
                       for (int q = 0; q < biome.blockedWeathers.length; q++) {
                           if(biome.blockedWeathers[q] == weather) {
                               weatherBlocked = true;
                               break;
                           }
                       }
                       if (weatherBlocked) {
                           continue;
                       }

                       int bottomY = posY - radiusEffect;
                       int topY = posY + radiusEffect;

                       if (bottomY < y) {
                           bottomY = y;
                       }

                       if (topY < y) {
                           topY = y;
                       }

                       float uvScale = 1.0F;
                       if (bottomY != topY) {
                           this.random.setSeed((long) x * x * 3121L + x * 45238971L + (long) z * z * 418711L + z * 13761L);

                           // The column hash is computed in int and wraps on overflow. & 31 keeps
                           // 0..31, so each column starts at a different phase of a 32-tick cycle,
                           // and dividing by 32 and multiplying by 3 to 4 gives each column its
                           // own speed.
                           float vOffset = ((this.rendererUpdateCount + x * x * 3121 + x * 45238971 + z * z * 418711 + z * 13761 & 31) + partialTick) / 32.0F * (3.0F + this.random.nextFloat());

                           double dx = x + 0.5F - this.mc.activeCamera.getX();
                           double dz = z + 0.5F - this.mc.activeCamera.getZ();
                           float dist = MathHelper.sqrt(dx * dx + dz * dz) / radiusEffect;

                           float brightness;
                           if (this.mc.fullbright) {
                               brightness = 1.0F;
                           } else {
                               // Rain brightness samples light at the world's top height rather
                               // than at the column. It is then mapped to 0.15..1.0, so rain never
                               // goes fully dark.
                               brightness = world.getLightBrightness(queryPos.set(x, world.getHeightBlocks(), z)) * 0.85F + 0.15F;
                           }

                           tessellator.setTranslation(-nextPosX, -nextPosY, -nextPosZ);
                           // Rain alpha uses intensity minus 0.1, so it reaches zero at intensity
                           // 0.1. The distance fade here runs from 1.0 at the centre to 0.5 at the
                           // radius.
                           tessellator.setColor4f(brightness, brightness, brightness, ((1.0F - dist * dist) * 0.5F + 0.5F) * (world.weatherManager.getWeatherIntensity() - 0.1F) * world.weatherManager.getWeatherPower());
                           tessellator.addVertexWithUV(x, bottomY, z + 0.5D, 0.0F * uvScale, bottomY * uvScale / 4.0F + vOffset * uvScale);
                           tessellator.addVertexWithUV(x + 1, bottomY, z + 0.5D, 1.0F * uvScale, bottomY * uvScale / 4.0F + vOffset * uvScale);
                           tessellator.addVertexWithUV(x + 1, topY, z + 0.5D, 1.0F * uvScale, topY * uvScale / 4.0F + vOffset * uvScale);
                           tessellator.addVertexWithUV(x, topY, z + 0.5D, 0.0F * uvScale, topY * uvScale / 4.0F + vOffset * uvScale);
                           tessellator.addVertexWithUV(x + 0.5D, bottomY, z, 0.0F * uvScale, bottomY * uvScale / 4.0F + vOffset * uvScale);
                           tessellator.addVertexWithUV(x + 0.5D, bottomY, z + 1, 1.0F * uvScale, bottomY * uvScale / 4.0F + vOffset * uvScale);
                           tessellator.addVertexWithUV(x + 0.5D, topY, z + 1, 1.0F * uvScale, topY * uvScale / 4.0F + vOffset * uvScale);
                           tessellator.addVertexWithUV(x + 0.5D, topY, z, 0.0F * uvScale, topY * uvScale / 4.0F + vOffset * uvScale);
                           tessellator.setTranslation(0.0D, 0.0D, 0.0D);
                       }
                   }
               }

               tessellator.draw();
           } else if (weatherType.getPrecipitationType() == IPrecipitation.Type.INVERTED_RAIN_LIKE) {
              tessellator.startDrawingQuads();

              for(int x = posX - radiusEffect; x <= posX + radiusEffect; ++x) {
                  for(int z = posZ - radiusEffect; z <= posZ + radiusEffect; ++z) {
                      // Same column bounds and biome skipping as the rain-like style.
                      int topSolidY = world.findTopSolidBlock(x, z);
                      Biome biome = world.getBlockBiome(x, topSolidY, z);

                      boolean weatherBlocked = false;
                      for(int q = 0; q < biome.blockedWeathers.length; ++q) {
                          if (biome.blockedWeathers[q] == weather) {
                              weatherBlocked = true;
                              break;
                          }
                      }
                      if (weatherBlocked) {
                          continue;
                      }

                      int bottomY = posY - radiusEffect;
                      int topY = posY + radiusEffect;
                      if (bottomY < topSolidY) {
                          bottomY = topSolidY;
                      }

                      if (topY < topSolidY) {
                          topY = topSolidY;
                      }

                      float uvScale = 1.0F;
                      if (bottomY != topY) {
                          this.random.setSeed((long) x * x * 3121L + x * 45238971L + (long) z * z * 418711L + z * 13761L);

                          // Same per-column phase and speed as the rain-like style, built in three
                          // steps.
                          float vOffset = (this.rendererUpdateCount + x * x * 3121 + x * 45238971 + z * z * 418711 + z * 13761 & 31) + partialTick;
                          vOffset /= 32.0F;
                          vOffset *= 3.0F + this.random.nextFloat();

                          double dx = x + 0.5F - this.mc.activeCamera.getX(); // center in block
                          double dz = z + 0.5F - this.mc.activeCamera.getZ(); // center in block
                          float dist = MathHelper.sqrt(dx * dx + dz * dz) / radiusEffect;

                          float brightness;
                          if (this.mc.fullbright) {
                              brightness = 1.0F;
                          } else {
                              brightness = world.getLightBrightness(queryPos.set(x, world.getHeightBlocks(), z)) * 0.85F + 0.15F;
                          }

                          tessellator.setColor4f(brightness, brightness, brightness, ((1.0F - dist * dist) * 0.5F + 0.5F) * (world.weatherManager.getWeatherIntensity() - 0.1F) * world.weatherManager.getWeatherPower());
                          tessellator.setTranslation(-nextPosX, -nextPosY, -nextPosZ);
                          // Subtracting vOffset instead of adding it runs the texture scroll in
                          // the opposite direction to the rain-like style.
                          tessellator.addVertexWithUV(x, bottomY, z + 0.5D, 0.0F * uvScale, bottomY * uvScale / 4.0F - vOffset * uvScale);
                          tessellator.addVertexWithUV(x + 1, bottomY, z + 0.5D, 1.0F * uvScale, bottomY * uvScale / 4.0F - vOffset * uvScale);
                          tessellator.addVertexWithUV(x + 1, topY, z + 0.5D, 1.0F * uvScale, topY * uvScale / 4.0F - vOffset * uvScale);
                          tessellator.addVertexWithUV(x, topY, z + 0.5D, 0.0F * uvScale, topY * uvScale / 4.0F - vOffset * uvScale);
                          tessellator.addVertexWithUV(x + 0.5D, bottomY, z, 0.0F * uvScale, bottomY * uvScale / 4.0F - vOffset * uvScale);
                          tessellator.addVertexWithUV(x + 0.5D, bottomY, z + 1, 1.0F * uvScale, bottomY * uvScale / 4.0F - vOffset * uvScale);
                          tessellator.addVertexWithUV(x + 0.5D, topY, z + 1, 1.0F * uvScale, topY * uvScale / 4.0F - vOffset * uvScale);
                          tessellator.addVertexWithUV(x + 0.5D, topY, z, 0.0F * uvScale, topY * uvScale / 4.0F - vOffset * uvScale);
                          tessellator.setTranslation(0.0D, 0.0D, 0.0D);
                      }
                  }
              }

              tessellator.draw();
           }

           // Closes the frame opened at the start of the block. Precipitation types other than
           // these three bind the texture but draw nothing.
           GLRenderer.popFrame();
       }
   }

   /**
    * Prepares GUI drawing when no world is loaded: clears the depth buffer, then loads the
    * client's GUI projection and view matrices into the renderer's current matrices.
    */
   public void setupScaledResolution() {
       GL41.glClear(GL41.GL_DEPTH_BUFFER_BIT);
       this.mc.getGuiProjectionMatrix(GLRenderer.projectionM4f());
       this.mc.getGuiViewMatrix(GLRenderer.viewM4f());
   }
}
