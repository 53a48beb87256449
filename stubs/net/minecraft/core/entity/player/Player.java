/* Stand-in for the host game's Player, not its code. */
package net.minecraft.core.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.block.motion.HeldObject;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.enums.ArtType;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.player.gamemode.Gamemodes;
import net.minecraft.core.player.inventory.ContainerMenu;
import net.minecraft.core.player.inventory.PlayerInventory;
import net.minecraft.core.world.World;

public class Player extends Mob {
	public PlayerInventory inventory = new PlayerInventory();
	public ContainerMenu inventoryMenu = new ContainerMenu(inventory);
	public ContainerMenu containerMenu = inventoryMenu;
	public PlayerConfig playerConfig = new PlayerConfig();
	public UUID uuid = UUID.randomUUID();
	public String username = "Player";
	public String skinURL;
	public String capeURL;
	public boolean slimModel;
	public float sleepOffX, sleepOffY, sleepOffZ;
	public double wobbleTimer;
	public float lastRenderTick;
	public float walkDist, walkDistO;
	public float cameraVelocity, cameraVelocityOld;
	public float cameraPitch, prevCameraPitch;
	public boolean isSkating;
	public boolean sneaking;
	public boolean dwarf;
	public boolean swinging;
	public float bedOrientation;
	public Gamemode gamemode = Gamemodes.SURVIVAL;
	public ArtType selectedArt;
	public final Map<Object, Integer> stats = new HashMap<>();
	private HeldObject heldObject;

	/** A player's y is at its eyes. */
	public Player(World world) {
		super(world);
		heightOffset = bbHeight * 0.9F;
		setPos(0, 0, 0);
	}

	public HeldObject getHeldObject() {
		return heldObject;
	}

	public void setHeldObject(HeldObject heldObject) {
		this.heldObject = heldObject;
	}

	public Gamemode getGamemode() {
		return gamemode;
	}

	public ItemStack getCurrentEquippedItem() {
		return inventory.getCurrentItem();
	}

	public void swingItem() {
		swinging = true;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	/** The target answers first, then the held item. */
	public boolean useCurrentItemOnEntity(Entity entity) {
		ItemStack stack = getCurrentEquippedItem();
		return entity.interact(this) || stack != null && stack.getItem().useItemOnEntity(stack, this, entity);
	}

	/** Hurts the target by the held item's damage, 1 with an empty hand. */
	public void attackTargetEntityWithCurrentItem(Entity entity) {
		ItemStack stack = getCurrentEquippedItem();
		entity.hurt(this, stack == null ? 1 : stack.getItem().damage);
	}

	public int getStat(Object stat) {
		return stats.getOrDefault(stat, 0);
	}

	public void setSelectedArt(ArtType art) {
		this.selectedArt = art;
	}

	public float getBedOrientationInDegrees() {
		return bedOrientation;
	}

	public boolean isDwarf() {
		return dwarf;
	}

	public String getDisplayName() {
		return nickname.isEmpty() ? username : nickname;
	}

	public String getEntityTexture() {
		return slimModel ? "/assets/minecraft/textures/entity/player/slim.png" : "/assets/minecraft/textures/entity/player/wide.png";
	}
}
