/*
 * Maps each entity class to the renderer that draws it and drives per-frame entity drawing through
 * that map. The one shared instance is built when the class is first used and fills the map
 * through reload. Callers first record the camera with cacheActiveRenderInfo and set the static
 * render origin. Then renderEntity interpolates an entity's position and yaw, makes it relative to
 * that origin, and hands it to renderEntityWithPosYaw. That method looks up the renderer with
 * getRenderer, which walks up the superclass chain and caches what it finds.
 */
package net.minecraft.client.render;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.camera.ICamera;
import net.minecraft.client.render.entity.EntityRenderer;
import net.minecraft.client.render.entity.EntityRendererArrow;
import net.minecraft.client.render.entity.EntityRendererBoat;
import net.minecraft.client.render.entity.EntityRendererCannonball;
import net.minecraft.client.render.entity.EntityRendererDefault;
import net.minecraft.client.render.entity.EntityRendererFallingBlock;
import net.minecraft.client.render.entity.EntityRendererFishingBobber;
import net.minecraft.client.render.entity.EntityRendererItem;
import net.minecraft.client.render.entity.EntityRendererLightningBolt;
import net.minecraft.client.render.entity.EntityRendererMinecart;
import net.minecraft.client.render.entity.EntityRendererPainting;
import net.minecraft.client.render.entity.EntityRendererSprite;
import net.minecraft.client.render.entity.EntityRendererTNT;
import net.minecraft.client.render.entity.MobRendererButterfly;
import net.minecraft.client.render.entity.MobRendererChicken;
import net.minecraft.client.render.entity.MobRendererCreeper;
import net.minecraft.client.render.entity.MobRendererDeer;
import net.minecraft.client.render.entity.MobRendererFireflyCluster;
import net.minecraft.client.render.entity.MobRendererGhast;
import net.minecraft.client.render.entity.MobRendererGiant;
import net.minecraft.client.render.entity.MobRendererHuman;
import net.minecraft.client.render.entity.MobRendererPig;
import net.minecraft.client.render.entity.MobRendererPlayer;
import net.minecraft.client.render.entity.MobRendererQuadruped;
import net.minecraft.client.render.entity.MobRendererScorpion;
import net.minecraft.client.render.entity.MobRendererSheep;
import net.minecraft.client.render.entity.MobRendererSkeleton;
import net.minecraft.client.render.entity.MobRendererSlime;
import net.minecraft.client.render.entity.MobRendererSnowman;
import net.minecraft.client.render.entity.MobRendererSpider;
import net.minecraft.client.render.entity.MobRendererSquid;
import net.minecraft.client.render.entity.MobRendererWolf;
import net.minecraft.client.render.entity.MobRendererZombie;
import net.minecraft.client.render.entity.MobRendererZombieArmored;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texturepack.TexturePackList;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.EntityFallingBlock;
import net.minecraft.core.entity.EntityFishingBobber;
import net.minecraft.core.entity.EntityItem;
import net.minecraft.core.entity.EntityLightning;
import net.minecraft.core.entity.EntityPainting;
import net.minecraft.core.entity.EntityPrimedTNT;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.animal.MobButterfly;
import net.minecraft.core.entity.animal.MobChicken;
import net.minecraft.core.entity.animal.MobCow;
import net.minecraft.core.entity.animal.MobDeer;
import net.minecraft.core.entity.animal.MobFireflyCluster;
import net.minecraft.core.entity.animal.MobPig;
import net.minecraft.core.entity.animal.MobSheep;
import net.minecraft.core.entity.animal.MobSquid;
import net.minecraft.core.entity.animal.MobWolf;
import net.minecraft.core.entity.monster.MobCreeper;
import net.minecraft.core.entity.monster.MobGhast;
import net.minecraft.core.entity.monster.MobGiant;
import net.minecraft.core.entity.monster.MobHuman;
import net.minecraft.core.entity.monster.MobScorpion;
import net.minecraft.core.entity.monster.MobSkeleton;
import net.minecraft.core.entity.monster.MobSlime;
import net.minecraft.core.entity.monster.MobSnowman;
import net.minecraft.core.entity.monster.MobSpider;
import net.minecraft.core.entity.monster.MobZombie;
import net.minecraft.core.entity.monster.MobZombieArmored;
import net.minecraft.core.entity.monster.MobZombiePig;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.entity.projectile.ProjectileArrow;
import net.minecraft.core.entity.projectile.ProjectileCannonball;
import net.minecraft.core.entity.projectile.ProjectileEgg;
import net.minecraft.core.entity.projectile.ProjectileFireball;
import net.minecraft.core.entity.projectile.ProjectilePebble;
import net.minecraft.core.entity.projectile.ProjectileSnowball;
import net.minecraft.core.entity.vehicle.EntityBoat;
import net.minecraft.core.entity.vehicle.EntityMinecart;
import net.minecraft.core.item.Items;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EntityRendererDispatcher {
    @NotNull
    public static final EntityRendererDispatcher instance = new EntityRendererDispatcher();
    /**
     * Origin that renderEntity subtracts from each interpolated position, so renderers get
     * coordinates relative to it. It is shared by every caller and is not set anywhere in this
     * class.
     */
    public static double renderPosX = 0D;
    public static double renderPosY = 0D;
    public static double renderPosZ = 0D;

    @NotNull
    private final Map<@NotNull Class<? extends Entity>, @Nullable EntityRenderer<? extends Entity>> renderers = new Object2ObjectOpenHashMap<>();
    @NotNull
    public final TextureManager textureManager;
    @NotNull
    public final TexturePackList packList;
    @NotNull
    public final FontRenderer font;
    @NotNull
    public final GameSettings settings;
    /**
     * Camera rotation and position interpolated to the partial tick. They are written only by
     * cacheActiveRenderInfo and read by distanceToLerpSquared, so they keep their last values, or
     * zero, until that method is called.
     */
    public float viewLerpYaw = 0.0F;
    public float viewLerpPitch = 0.0F;
    public double viewLerpPosX = 0D;
    public double viewLerpPosY = 0D;
    public double viewLerpPosZ = 0D;

    private EntityRendererDispatcher() {
        Minecraft mc = Minecraft.getMinecraft();
        this.textureManager = mc.textureManager;
        this.packList = mc.texturePackList;
        this.font = mc.font;
        this.settings = mc.gameSettings;
        // Runs after the four fields above are assigned, because assignRenderer passes this
        // dispatcher to every new renderer.
        this.reload();
    }

    public void reload() {
        // Clearing also drops the superclass results that getRenderer cached, so after a reload
        // every class is resolved again against the fresh renderers.
        this.renderers.clear();
        this.assignRenderer(MobSpider.class, new MobRendererSpider(1.0F));
        this.assignRenderer(MobScorpion.class, new MobRendererScorpion(0.5F));
        this.assignRenderer(MobPig.class, new MobRendererPig(0.7F));
        this.assignRenderer(MobSheep.class, new MobRendererSheep(0.7F));
        this.assignRenderer(MobCow.class, new MobRendererQuadruped<>(0.7F));
        this.assignRenderer(MobWolf.class, new MobRendererWolf(0.5F));
        this.assignRenderer(MobChicken.class, new MobRendererChicken(0.3F));
        this.assignRenderer(MobCreeper.class, new MobRendererCreeper(0.5F));
        this.assignRenderer(MobSkeleton.class, new MobRendererSkeleton(0.5F));
        this.assignRenderer(MobZombie.class, new MobRendererZombie(0.5F));
        // This gets its own zombie renderer instance rather than sharing the one registered just
        // above.
        this.assignRenderer(MobZombiePig.class, new MobRendererZombie(0.5F));

        this.assignRenderer(MobSnowman.class, new MobRendererSnowman(0.5F));
        this.assignRenderer(MobZombieArmored.class, new MobRendererZombieArmored(0.5F));

        this.assignRenderer(MobSlime.class, new MobRendererSlime(0.25F));
        this.assignRenderer(Player.class, new MobRendererPlayer());
        this.assignRenderer(MobHuman.class, new MobRendererHuman());
        this.assignRenderer(MobGiant.class, new MobRendererGiant(0.5F, 6.0F));
        this.assignRenderer(MobGhast.class, new MobRendererGhast(0.5F));
        this.assignRenderer(MobSquid.class, new MobRendererSquid(0.7F));
        // The Entity entry ends every superclass walk in getRenderer, so any entity class with no
        // closer entry falls back to this default renderer.
        this.assignRenderer(Entity.class, new EntityRendererDefault());
        this.assignRenderer(Mob.class, new EntityRendererDefault());
        this.assignRenderer(EntityPainting.class, new EntityRendererPainting());
        this.assignRenderer(ProjectileArrow.class, new EntityRendererArrow());
        this.assignRenderer(ProjectileSnowball.class, new EntityRendererSprite<ProjectileSnowball>(Items.AMMO_SNOWBALL));
        this.assignRenderer(ProjectileEgg.class, new EntityRendererSprite<ProjectileEgg>(Items.EGG_CHICKEN));
        this.assignRenderer(ProjectileFireball.class, new EntityRendererSprite<ProjectileFireball>(Items.AMMO_FIREBALL).setScale(4.0F).setFullBright());
        this.assignRenderer(EntityItem.class, new EntityRendererItem());
        this.assignRenderer(EntityPrimedTNT.class, new EntityRendererTNT());
        this.assignRenderer(EntityFallingBlock.class, new EntityRendererFallingBlock());
        this.assignRenderer(EntityMinecart.class, new EntityRendererMinecart());
        this.assignRenderer(EntityBoat.class, new EntityRendererBoat());
        this.assignRenderer(EntityFishingBobber.class, new EntityRendererFishingBobber());
        this.assignRenderer(MobFireflyCluster.class, new MobRendererFireflyCluster());
        this.assignRenderer(EntityLightning.class, new EntityRendererLightningBolt());
        this.assignRenderer(ProjectileCannonball.class, new EntityRendererCannonball());
        this.assignRenderer(ProjectilePebble.class, new EntityRendererSprite<ProjectilePebble>(Items.AMMO_PEBBLE));
        this.assignRenderer(MobButterfly.class, new MobRendererButterfly());
        this.assignRenderer(MobDeer.class, new MobRendererDeer(0.7F));
    }

    /**
     * Registers the renderer under exactly this class and then initialises it with the class and
     * this dispatcher. Registering the same class twice replaces the map entry, but the earlier
     * renderer was already initialised.
     */
    private <T extends Entity> void assignRenderer(@NotNull Class<? extends T> clazz, @NotNull EntityRenderer<T> renderer) {
        this.renderers.put(clazz, renderer);
        renderer.init(clazz, this);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> getRenderer(@NotNull Class<T> entityClass) {
        EntityRenderer<? extends Entity> renderer = this.renderers.get(entityClass);
        if (renderer == null && entityClass != Entity.class) {
            renderer = this.getRenderer((Class<T>) entityClass.getSuperclass());
            this.renderers.put(entityClass, renderer);
        }

        return (EntityRenderer<T>) renderer;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> getRenderer(@NotNull T entity) {
        // getClass returns the runtime class, so a subclass instance resolves through its own
        // class, not the static type T.
        return (EntityRenderer<T>) this.getRenderer(entity.getClass());
    }

    /**
     * Goes through map values, not distinct renderers, so a renderer cached under several classes
     * by getRenderer is called once for each key.
     */
    public void onWorldChanged(@NotNull World world) {
        for (EntityRenderer<?> renderer : this.renderers.values()) {
            if (renderer == null) continue;
            renderer.onWorldChanged(world);
        }
    }

    /**
     * Must run before distanceToLerpSquared in a frame, or distances are measured from the
     * previous frame's camera.
     */
    public void cacheActiveRenderInfo(@NotNull ICamera camera, float partialTick) {
        this.viewLerpYaw = (float) camera.getYRot(partialTick);
        this.viewLerpPitch = (float) camera.getXRot(partialTick);
        this.viewLerpPosX = camera.getX(partialTick);
        this.viewLerpPosY = camera.getY(partialTick);
        this.viewLerpPosZ = camera.getZ(partialTick);
    }

    /**
     * Interpolates linearly between the previous tick and the current tick. For example, xo 10, x
     * 12 and partialTick 0.25 give 10.5. It then sets the entity's lightmap coordinate and a white
     * colour so no tint from the previous draw carries over.
     */
    public <T extends Entity> void renderEntity(@NotNull TessellatorGeneral tessellator, @NotNull T entity, float partialTick) {
        double lerpPosX = entity.xo + (entity.x - entity.xo) * partialTick;
        double lerpPosY = entity.yo + (entity.y - entity.yo) * partialTick;
        double lerpPosZ = entity.zo + (entity.z - entity.zo) * partialTick;
        float lerpYaw = entity.yRotO + (entity.yRot - entity.yRotO) * partialTick;
        GLRenderer.setLightmapCoord1i(entity.getLightmap(partialTick));
        GLRenderer.setColor3f(1.0F, 1.0F, 1.0F);
        this.renderEntityWithPosYaw(tessellator, entity, lerpPosX - renderPosX, lerpPosY - renderPosY, lerpPosZ - renderPosZ, lerpYaw, partialTick);
    }

    /**
     * Does nothing when no renderer resolves. Otherwise it always calls render before postRender,
     * with the same arguments.
     */
    public <T extends Entity> void renderEntityWithPosYaw(@NotNull TessellatorGeneral tessellator, @NotNull T entity, double x, double y, double z, float yaw, float partialTick) {
        EntityRenderer<T> renderer = this.getRenderer(entity);
        if (renderer != null) {
            renderer.render(tessellator, entity, x, y, z, yaw, partialTick);
            renderer.postRender(tessellator, entity, x, y, z, yaw, partialTick);
        }
    }

    /**
     * Unlike renderEntity, this path sets no lightmap or colour and skips postRender, so the
     * caller sets up GL state itself.
     */
    public <T extends Entity> void renderEntityPreviewWithPosYaw(@NotNull TessellatorGeneral tessellator, @NotNull T entity, double x, double y, double z, float yaw, float partialTick) {
        EntityRenderer<T> renderer = this.getRenderer(entity);
        if (renderer != null) {
            renderer.renderPreview(tessellator, entity, x, y, z, yaw, partialTick);
        }
    }

    /**
     * Returns the squared distance so callers can compare against squared thresholds without a
     * square root. For example, an offset of (3, 4, 0) from the cached camera gives 25.
     */
    public double distanceToLerpSquared(double x, double y, double z) {
        double dx = x - this.viewLerpPosX;
        double dy = y - this.viewLerpPosY;
        double dz = z - this.viewLerpPosZ;
        return dx * dx + dy * dy + dz * dz;
    }
}
