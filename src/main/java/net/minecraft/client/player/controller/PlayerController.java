/*
 * Drives the client player's interactions with blocks, entities and inventory windows, gated
 * throughout by the gamemode's canInteract check. Mining runs as a sequence: startDestroyBlock on
 * the first click, continueDestroyBlock once per held tick, and stopDestroyBlock on release. Those
 * three share destroyProgress, the mining position and the sound, swing and destroy delays.
 * destroyBlock performs the actual removal. tick copies destroyProgress into oDestroyProgress so
 * render can interpolate the crack overlay between ticks. The packet and item-sync hooks do
 * nothing in this class.
 */
package net.minecraft.client.player.controller;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.gui.hud.HudIngame;
import net.minecraft.client.render.RenderGlobal;
import net.minecraft.core.InventoryAction;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogicDoor;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.ArtType;
import net.minecraft.core.enums.EnumBlockSoundEffectType;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.tag.ItemTags;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePosc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PlayerController {
    @NotNull
    protected final Minecraft mc;
    /**
     * Sum of the block strengths added by each continueDestroyBlock call on the current tile; the
     * block breaks once it rises above 1.0.
     */
    protected float destroyProgress;
    /**
     * Value of destroyProgress at the previous tick, used only as the start point for
     * interpolation in render.
     */
    protected float oDestroyProgress;
    /**
     * Calls left before playDigSound plays again; each play resets it to 3, so the sound plays on
     * every fourth call.
     */
    protected int soundDelay;
    /**
     * Set to 5 by every swing and counted down in tick; a non-forced swing happens only when it
     * has reached zero.
     */
    protected int swingCooldown = 0;
    /**
     * Number of continueDestroyBlock calls to skip after a break; stopDestroyBlock also counts it
     * down.
     */
    protected int destroyDelay;
    /**
     * Tile whose progress is being accumulated, or null after a break or a call to destroyBlock.
     */
    @Nullable
    protected TilePosc mining;

    public PlayerController(@NotNull Minecraft minecraft) {
        this.mc = minecraft;
    }

    /**
     * When the gamemode has no breaking animation, the block is destroyed at once with a forced
     * swing, unless the held item carries PREVENT_CREATIVE_MINING. Otherwise only blocks weaker
     * than 1.0 are hit and recorded here, and a repeat click does nothing.
     */
    public void startDestroyBlock(@NotNull TilePosc tilePos, @NotNull Side side, double xHit, double yHit, boolean repeat) {
        @NotNull World world = Objects.requireNonNull(this.mc.currentWorld);
        @NotNull Player player = Objects.requireNonNull(this.mc.thePlayer);

        if (player.getHeldObject() != null) {
            return;
        }

        if (!player.getGamemode().canInteract()) {
            return;
        }

        if (!player.getGamemode().hasBlockBreakingAnimation()) {
            this.swingItem(true);
            @Nullable ItemStack heldItem = player.getCurrentEquippedItem();
            if (heldItem != null && heldItem.getItem().hasTag(ItemTags.PREVENT_CREATIVE_MINING)) return;
            this.destroyBlock(tilePos, side);
            sendStartDigPacket(tilePos, side, xHit, yHit);
            return;
        }

        @NotNull Block<?> mineBlock = world.getBlockType(tilePos);
        float mineStrength = mineBlock.getStrength(world, tilePos, side, player);
        // Blocks with strength of 1.0 or more are not broken here; the first continueDestroyBlock
        // call breaks them.
        if (mineStrength < 1.0F && !repeat) {
            sendStartDigPacket(tilePos, side, xHit, yHit);
            this.hitBlock(tilePos, side, xHit, yHit);
            this.setMineBlock(tilePos);
        }
    }

    public void continueDestroyBlock(@NotNull TilePosc tilePos, @NotNull Side side, double xHit, double yHit) {
        @NotNull World world = Objects.requireNonNull(this.mc.currentWorld);
        @NotNull Player player = Objects.requireNonNull(this.mc.thePlayer);
        if (player.getGamemode().hasBlockBreakingAnimation() && player.getGamemode().canInteract() && player.getHeldObject() == null) {
            this.swingItem(false);
            // After a break, the next calls are consumed here, so a held button does not instantly
            // dig the next block.
            if (this.destroyDelay > 0) {
                --this.destroyDelay;
                return;
            }
            Block<?> mineBlock = world.getBlockType(tilePos);
            this.syncCurrentPlayItem();
            float mineStrength = mineBlock.getStrength(world, tilePos, side, player);
            // Instant break: the block is removed without crack particles, and destroyDelay of 1
            // skips exactly one following call.
            if (mineStrength >= 1.0F) {
                this.setMineBlock(tilePos);
                this.destroyBlock(tilePos, side);
                sendStartDigPacket(tilePos, side, xHit, yHit);
                this.destroyProgress = 0.0F;
                this.oDestroyProgress = 0.0F;
                this.soundDelay = 0;
                this.destroyDelay = 1;
            } else {
                // Progress is reset and the start-dig packet is sent only when the target tile
                // differs from the recorded one. The hit is skipped for blocks with door logic, so
                // digging does not toggle them.
                if (!this.isMiningBlock(tilePos)) {
                    sendStartDigPacket(tilePos, side, xHit, yHit);
                    if (world.getBlockLogic(tilePos, BlockLogicDoor.class) == null) {
                        this.hitBlock(tilePos, side, xHit, yHit);
                    }
                    this.destroyProgress = 0.0F;
                    this.oDestroyProgress = 0.0F;
                    this.setMineBlock(tilePos);
                }
                Objects.requireNonNull(this.mc.particleEngine).crack(tilePos.x(), tilePos.y(), tilePos.z(), side);
                this.playDigSound(mineBlock, tilePos);

                // Example: strength 0.25 gives 0.25, 0.5, 0.75 and 1.0 over four calls. The check
                // is strictly greater, so the fifth call, at 1.25, breaks the block.
                this.destroyProgress += mineStrength;

                if (this.destroyProgress > 1.0F) {
                    this.destroyBlock(tilePos, side);
                    sendDestroyBlockPacket(tilePos, side, xHit, yHit);
                    this.setMineBlock(null);
                    this.destroyProgress = 0.0F;
                    this.oDestroyProgress = 0.0F;
                    this.soundDelay = 0;
                    int newDestroyDelay;
                    // Faster-mining blocks get a shorter pause. Example: strength 0.25 falls to
                    // the last branch, so the next five calls are skipped.
                    if (mineStrength > 0.5F) {
                        newDestroyDelay = 2;
                    } else if (mineStrength > 0.4F) {
                        newDestroyDelay = 3;
                    } else if (mineStrength > 0.3F) {
                        newDestroyDelay = 4;
                    } else {
                        newDestroyDelay = 5;
                    }
                    this.destroyDelay = newDestroyDelay;
                }
            }
        }
    }

    /**
     * Returns whether a swing happened; force ignores the cooldown but still restarts it.
     */
    public boolean swingItem(boolean force) {
        @NotNull Player player = Objects.requireNonNull(this.mc.thePlayer);
        if (this.swingCooldown == 0 || force) {
            player.swingItem();
            this.swingCooldown = 5;
            return true;
        }
        return false;
    }

    /**
     * Block type and data are read before the tile is set to air, so onDestroyedByPlayer receives
     * the old values. The held stack's beforeBlockDestroyed can veto the removal, but mining is
     * cleared either way. onDestroyedByPlayer runs only if setBlockTypeNotify reports a change.
     */
    public boolean destroyBlock(@NotNull TilePosc tilePos, @NotNull Side side) {
        @NotNull World world = Objects.requireNonNull(this.mc.currentWorld);
        @NotNull Player player = Objects.requireNonNull(this.mc.thePlayer);

        if (player.getHeldObject() != null) return false;
        if (!player.getGamemode().canInteract()) return false;

        @NotNull Block<?> block = world.getBlockType(tilePos);
        int data = world.getBlockData(tilePos);

        this.setMineBlock(null);

        @Nullable Item heldItem = null;
        @Nullable ItemStack heldItemStack = player.getCurrentEquippedItem();
        if (heldItemStack != null) {
            if(!heldItemStack.beforeBlockDestroyed(world, player, block, tilePos, side)) return false;
            heldItem = heldItemStack.getItem();
        }

        world.playBlockEvent(tilePos, 2001, block.id());

        if (world.setBlockTypeNotify(tilePos, Blocks.AIR)) {
            block.onDestroyedByPlayer(world, tilePos, side, data, player, heldItem);
            return true;
        }
        return false;
    }

    /**
     * The mining position is kept. Returning to the same tile therefore restarts from zero
     * progress without sending a new start-dig packet or hitting the block again.
     */
    public void stopDestroyBlock() {
        this.destroyProgress = 0.0F;
        this.oDestroyProgress = 0.0F;
        this.soundDelay = 0;
        if (this.destroyDelay > 0)
            --this.destroyDelay;
    }

    protected void hitBlock(@NotNull TilePosc tilePos, @NotNull Side side, double xHit, double yHit) {
        @NotNull World world = Objects.requireNonNull(this.mc.currentWorld);
        @NotNull Player player = Objects.requireNonNull(this.mc.thePlayer);

        if (player.getHeldObject() != null) return;
        if (!player.getGamemode().canInteract()) return;

        world.onBlockHit(player, tilePos, side);
        @NotNull Block<?> block = world.getBlockType(tilePos);
        block.onAttacked(world, tilePos, player, side, xHit, yHit);
    }

    private boolean isMiningBlock(@NotNull TilePosc tilePos) {
        return tilePos.equals(this.mining);
    }

    private void setMineBlock(@Nullable TilePosc tilePos) {
        this.mining = tilePos;
    }

    /**
     * Example: oDestroyProgress 0.5, destroyProgress 0.75 and partialTick 0.5 give 0.625 to both
     * the HUD and the world renderer.
     */
    public void render(float partialTick) {
        @NotNull HudIngame hud = Objects.requireNonNull(this.mc.hudIngame);
        @NotNull RenderGlobal renderGlobal = Objects.requireNonNull(this.mc.renderGlobal);

        if(this.destroyProgress <= 0.0F) {
            hud.destroyProgress = 0.0F;
            renderGlobal.destroyProgress = 0.0F;
        } else {
            float lerpDestroyProgress = this.oDestroyProgress + (this.destroyProgress - this.oDestroyProgress) * partialTick;
            hud.destroyProgress = lerpDestroyProgress;
            renderGlobal.destroyProgress = lerpDestroyProgress;
        }
        this.mc.ppm.render(partialTick);
    }

    /**
     * oDestroyProgress is captured here once per tick, so render blends between the last two
     * ticks' progress.
     */
    public void tick() {
        if(this.swingCooldown > 0) this.swingCooldown--;
        this.syncCurrentPlayItem();
        this.oDestroyProgress = this.destroyProgress;
        this.mc.sndManager.tick();
        this.mc.ppm.tick();
    }

    /**
     * Returns true once any step handles the click, in a fixed order. With free hands: a sneaking
     * empty-handed pickup of a carriable tile entity, then the block's own interaction, then the
     * item's use on the block. While carrying something: a non-sneaking block interaction,
     * otherwise an attempt to place the carried object.
     */
    public boolean useOrPlaceItemStackOnTile(@NotNull Player player, @NotNull World world, @Nullable ItemStack itemStack, @NotNull TilePosc tilePos, @NotNull Side side, double xPlaced, double yPlaced) {
        if (!player.getGamemode().canInteract()) {
            return false;
        }

        @NotNull Block<?> block = world.getBlockType(tilePos);

        if (player.getHeldObject() == null) {

            if(player.isSneaking() && itemStack == null) {
                // Only a sneaking player with an empty hand can pick up a tile entity, and only if
                // it reports that it can be carried.
                @Nullable TileEntity tileEntity = world.getTileEntity(tilePos);
                if(tileEntity != null && tileEntity.canBeCarried(world, player)) {
                    player.setHeldObject(tileEntity.pickup(world, player));
                    return true;
                }
            }

            // sneaking with an item in hand skips the block's own interaction
            if (!player.isSneaking() || itemStack == null) {
                if (block.onInteracted(world, tilePos, player, side, xPlaced, yPlaced)) {
                    return true;
                }
            }

            if (itemStack == null) {
                return false;
            }

            return itemStack.useItemOnBlock(player, world, tilePos, side, xPlaced, yPlaced);
        } else if (!player.isSneaking() && block.onInteracted(world, tilePos, player, side, xPlaced, yPlaced)) {
            return true;
        } else {
            // The carried object is released only when tryPlace succeeds; on failure the player
            // keeps holding it and false is returned.
            if (player.getHeldObject().tryPlace(world, player, tilePos.x(), tilePos.y(), tilePos.z(), side, xPlaced, yPlaced)) {
                player.setHeldObject(null);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * useItem signals "nothing happened" by returning the same stack at the same size, which
     * yields false. Any other result replaces the selected slot, which is emptied if the result is
     * null or at size zero or below.
     */
    public boolean useItemStackOnNothing(@NotNull Player player, @NotNull World world, @NotNull ItemStack stack) {
        if (!player.getGamemode().canInteract()) {
            return false;
        }

        int prevStackSize = stack.stackSize;

        @Nullable ItemStack newItemStack = stack.useItem(world, player);

        if (newItemStack == stack && newItemStack.stackSize == prevStackSize) {
            return false;
        }

        player.inventory.setCurrentItem(newItemStack);

        if (newItemStack == null || newItemStack.stackSize <= 0) {
            player.inventory.setCurrentItem(null);
        }

        return true;
    }

    /**
     * Unlike useOrPlaceItemStackOnTile, this never triggers block interactions or pickups, and it
     * always fails while the player carries an object.
     */
    public boolean placeItemStackOnTile(@NotNull Player player, @NotNull World world, @Nullable ItemStack itemStack, @NotNull TilePosc tilePos, @NotNull Side side, double xPlaced, double yPlaced) {
        if (!player.getGamemode().canInteract()) {
            return false;
        }

        if (player.getHeldObject() == null) {
            if (itemStack == null) {
                return false;
            }

            return itemStack.useItemOnBlock(player, world, tilePos, side, xPlaced, yPlaced);
        }

        return false;
    }

    @NotNull
    public Player createPlayer(@NotNull World world) {
        // The new player is bound to the world's dimension id and the client session; both must be
        // present or requireNonNull throws.
        return new PlayerLocal(this.mc, world, Objects.requireNonNull(this.mc.session), Objects.requireNonNull(world.dimension).id);
    }

    /**
     * Delegates to the player's item-on-entity use and returns its result, or false when the
     * gamemode forbids interaction.
     */
    public boolean interact(@NotNull Player player, @NotNull Entity entity) {
        if (!player.getGamemode().canInteract()) {
            return false;
        }

        return player.useCurrentItemOnEntity(entity);
    }

    public void attack(@NotNull Player player, @NotNull Entity entity) {
        if (!player.getGamemode().canInteract()) {
            return;
        }

        player.attackTargetEntityWithCurrentItem(entity);
    }

    @Nullable
    public ItemStack handleInventoryMouseClick(int windowId, @NotNull InventoryAction action, int @Nullable [] args, @NotNull Player player) {
        // Applies the click to whatever container the player currently has open and returns that
        // container's result.
        return player.containerMenu.clicked(action, args, player);
    }

    /**
     * The open container is told it is closing before the player falls back to their own inventory
     * menu.
     */
    public void handleCloseInventory(int windowId, @NotNull Player player) {
        player.containerMenu.onCraftGuiClosed(player);
        player.containerMenu = player.inventoryMenu;
    }

    public void playDigSound(@NotNull Block<?> block, @NotNull TilePosc tilePos) {
        if (this.soundDelay <= 0) {
            // The sound is centred on the tile by adding 0.5 on each axis; null is passed as the
            // first argument.
            Objects.requireNonNull(this.mc.currentWorld).playBlockSoundEffect(null, tilePos.x() + 0.5F, tilePos.y() + 0.5F, tilePos.z() + 0.5F, block, EnumBlockSoundEffectType.DIG);
            this.soundDelay = 3;
        } else {
            --this.soundDelay;
        }
    }

    /**
     * Called before each strength check while digging and at every tick; empty in this class.
     */
    protected void syncCurrentPlayItem() {}

    public void sendStartDigPacket(@NotNull TilePosc tilePos, @NotNull Side side, double xHit, double yHit) {}

    public void sendDestroyBlockPacket(@NotNull TilePosc tilePos, @NotNull Side side, double xHit, double yHit) {}

    /**
     * Stores the chosen art on the current player, which must exist.
     */
    public void setPaintingType(@NotNull ArtType art) {
        Objects.requireNonNull(this.mc.thePlayer).setSelectedArt(art);
    }
}
