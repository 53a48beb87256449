/*
 * Checks the single-player controller against a fresh client, with a new controller for each test.
 * Probe counts destroy and attack callbacks and can accept interaction. Tool lets a test choose
 * what using it returns, records the entity it is used on, and can veto block destruction. Tests
 * cover survival dig progress, particles and the wait after a break, and instant breaks, stops,
 * doors and vetoes. Also covered are creative breaking, blocking by a carried object or spectator
 * mode, the order of use on a tile, use in the air, and entity, inventory and player calls.
 */
package net.minecraft.client.player.controller;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import net.minecraft.client.Minecraft;
import net.minecraft.client.TestClient;
import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.render.ParticleEngine;
import net.minecraft.client.world.WorldClient;
import net.minecraft.core.InventoryAction;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.BlockLogic;
import net.minecraft.core.block.BlockLogicDoor;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.material.Materials;
import net.minecraft.core.block.motion.CarriedBlock;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.Mob;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.ArtType;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemBlock;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.item.tag.ItemTags;
import net.minecraft.core.player.gamemode.Gamemodes;
import net.minecraft.core.player.inventory.ContainerMenu;
import net.minecraft.core.player.inventory.PlayerInventory;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.World;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerControllerTest {
	/** A block of hardness 1 (strength 0.25) that counts what is done to it. */
	static class Probe extends Block<BlockLogic> {
		int destroyed, attacked;
		boolean interacts;

		Probe(int id, BlockLogic logic) {
			super("probe", id, Materials.DIRT, 1.0F, logic);
		}

		@Override
		public void onDestroyedByPlayer(World w, TilePosc p, Side s, int data, Player pl, Item item) {
			destroyed++;
		}

		@Override
		public void onAttacked(World w, TilePosc p, Player pl, Side s, double x, double y) {
			attacked++;
		}

		@Override
		public boolean onInteracted(World w, TilePosc p, Player pl, Side s, double x, double y) {
			return interacts;
		}
	}

	static class Tool extends Item {
		/**
		 * The default hands back the same stack, which useItemStackOnNothing treats as nothing
		 * changed and reports false.
		 */
		UnaryOperator<ItemStack> use = s -> s;
		Entity usedOn;
		boolean veto;

		Tool() {
			super("tool", 31000);
			// An attack with this held takes the target mob from 20 to 16 health.
			damage = 4;
		}

		@Override
		public ItemStack onUseItem(ItemStack s, World w, Player p) {
			return use.apply(s);
		}

		@Override
		public boolean useItemOnEntity(ItemStack s, Player p, Entity e) {
			usedOn = e;
			return true;
		}

		@Override
		public boolean beforeDestroyBlock(World w, ItemStack s, Block<?> b, TilePosc p, Side side, Player pl) {
			return !veto;
		}
	}

	Minecraft mc;
	WorldClient world;
	PlayerLocal player;
	PlayerControllerSP pc;
	final TilePos pos = new TilePos(2, 64, 0);

	@BeforeEach
	void start() {
		mc = TestClient.fresh();
		world = mc.currentWorld;
		player = mc.thePlayer;
		pc = new PlayerControllerSP(mc);
	}

	void dig(TilePos at, int calls) {
		for (int i = 0; i < calls; i++) pc.continueDestroyBlock(at, Side.TOP, 0.5, 0.5);
	}

	@Test
	void survivalBreaksAQuarterStrengthBlockOnTheFifthCallThenWaitsFive() {
		Probe b = new Probe(1000, new BlockLogic());
		world.setBlockType(pos, b);
		assertEquals(0.25F, b.getStrength(world, pos, Side.TOP, player));
		// Starting hits the block once, and the continue calls that follow do not hit it again.
		pc.startDestroyBlock(pos, Side.TOP, 0.5, 0.5, false);
		assertEquals(1, b.attacked);
		dig(pos, 2);
		pc.tick();
		dig(pos, 1);
		pc.render(0.5F);
		// Each dig adds 0.25. Render at partial tick 0.5 shows 0.625, halfway between 0.5 at the
		// tick and 0.75 after the third dig.
		assertEquals(0.625F, mc.hudIngame.destroyProgress);
		assertEquals(0.625F, mc.renderGlobal.destroyProgress);
		// Four digs reach 1.0 yet the block stays. The fifth dig breaks it.
		dig(pos, 1);
		assertSame(b, world.getBlockType(pos));
		assertEquals(1, world.sounds.size());
		dig(pos, 1);
		assertSame(Blocks.AIR, world.getBlockType(pos));
		assertEquals(List.of(new World.BlockEvent(pos, 2001, b.id)), world.blockEvents);
		assertEquals(1, b.destroyed);
		assertEquals(1, b.attacked);
		List<Object> particles = mc.particleEngine.particles;
		// Five crack particles were made, the last on the top face of the dug tile.
		assertEquals(5, particles.size());
		assertEquals(new ParticleEngine.Crack(2, 64, 0, Side.TOP), particles.get(4));
		assertEquals(List.of(new World.Sound("probe.dig", 2.5, 64.5, 0.5, 1.0F, 1.0F),
				new World.Sound("probe.dig", 2.5, 64.5, 0.5, 1.0F, 1.0F)), world.sounds);
		// Once the block is gone, render resets both displayed progress values to 0.
		pc.render(1.0F);
		assertEquals(0.0F, mc.hudIngame.destroyProgress);
		assertEquals(0.0F, mc.renderGlobal.destroyProgress);

		world.setBlockType(pos, b);
		// After a break the next five digs make no particles. By the sixth the new block has been
		// hit again and holds 0.25.
		dig(pos, 5);
		assertEquals(5, particles.size());
		dig(pos, 1);
		assertEquals(6, particles.size());
		assertEquals(2, b.attacked);
		assertEquals(0.25F, pc.destroyProgress);
	}

	@Test
	void strongBlocksStopsRepeatsDoorsAndVetoes() {
		world.setBlockType(pos, Blocks.TALLGRASS);
		// The start neither breaks tallgrass nor sets a mining tile. The first dig then breaks it,
		// with no crack particles.
		pc.startDestroyBlock(pos, Side.TOP, 0.5, 0.5, false);
		assertSame(Blocks.TALLGRASS, world.getBlockType(pos));
		assertNull(pc.mining);
		dig(pos, 1);
		assertSame(Blocks.AIR, world.getBlockType(pos));
		assertEquals(List.of(new World.BlockEvent(pos, 2001, Blocks.TALLGRASS.id)), world.blockEvents);
		assertTrue(mc.particleEngine.particles.isEmpty());
		world.setBlockType(pos, Blocks.TALLGRASS);
		// Right after a break one dig is skipped before the replacement tallgrass breaks.
		dig(pos, 1);
		assertSame(Blocks.TALLGRASS, world.getBlockType(pos));
		dig(pos, 1);
		assertSame(Blocks.AIR, world.getBlockType(pos));

		// stopping keeps the tile: digging on restarts from zero without a new hit
		Probe b = new Probe(1000, new BlockLogic());
		world.setBlockType(pos, b);
		// Passing true starts without hitting the block.
		pc.startDestroyBlock(pos, Side.TOP, 0.5, 0.5, true);
		assertEquals(0, b.attacked);
		pc.startDestroyBlock(pos, Side.TOP, 0.5, 0.5, false);
		dig(pos, 3);
		pc.stopDestroyBlock();
		assertEquals(0.0F, pc.destroyProgress);
		dig(pos, 1);
		assertEquals(0.25F, pc.destroyProgress);
		assertEquals(1, b.attacked);

		// a door is not hit when digging starts on it
		Probe door = new Probe(1001, new BlockLogicDoor());
		TilePos doorPos = new TilePos(5, 64, 0);
		world.setBlockType(doorPos, door);
		// Digging without a start still begins mining the tile, with the first 0.25 of progress.
		dig(doorPos, 1);
		assertEquals(0, door.attacked);
		assertEquals(0.25F, pc.destroyProgress);
		assertEquals(doorPos, pc.mining);

		// the held item may keep the block; mining is cleared all the same
		Tool t = new Tool();
		t.veto = true;
		player.inventory.setCurrentItem(new ItemStack(t, 1, 0));
		assertFalse(pc.destroyBlock(doorPos, Side.TOP));
		assertSame(door, world.getBlockType(doorPos));
		assertNull(pc.mining);
		assertEquals(0, door.destroyed);
	}

	@Test
	void creativeBreaksAtOnceWithAForcedSwingUnlessTheItemPreventsMining() {
		player.gamemode = Gamemodes.CREATIVE;
		world.setBlockType(pos, Blocks.STONE);
		// The first swing succeeds. After the flag is cleared, a second unforced swing is refused,
		// so the swinging seen after startDestroyBlock comes from a forced swing.
		assertTrue(pc.swingItem(false));
		player.swinging = false;
		assertFalse(pc.swingItem(false));
		// Creative breaks the block at once on start, with one block event. Continue calls then
		// neither break nor make particles.
		pc.startDestroyBlock(pos, Side.TOP, 0.5, 0.5, false);
		assertTrue(player.swinging);
		assertSame(Blocks.AIR, world.getBlockType(pos));
		assertEquals(1, world.blockEvents.size());

		world.setBlockType(pos, Blocks.STONE);
		dig(pos, 3);
		assertSame(Blocks.STONE, world.getBlockType(pos));
		assertTrue(mc.particleEngine.particles.isEmpty());

		Tool t = new Tool();
		t.tags.add(ItemTags.PREVENT_CREATIVE_MINING);
		player.inventory.setCurrentItem(new ItemStack(t, 1, 0));
		player.swinging = false;
		// With PREVENT_CREATIVE_MINING the swing still happens, but the stone and the event count
		// stay.
		pc.startDestroyBlock(pos, Side.TOP, 0.5, 0.5, false);
		assertTrue(player.swinging);
		assertSame(Blocks.STONE, world.getBlockType(pos));
		assertEquals(1, world.blockEvents.size());
	}

	@Test
	void aHeldObjectOrASpectatorBlocksEverything() {
		Probe b = new Probe(1000, new BlockLogic());
		b.interacts = true;
		world.setBlockType(pos, b);
		Tool t = new Tool();
		// Using this tool would empty the slot, so the stack still being held at the end shows no
		// use went through.
		t.use = s -> null;
		ItemStack stack = new ItemStack(t, 1, 0);
		player.inventory.setCurrentItem(stack);
		Mob target = new Mob(world);
		for (int mode = 0; mode < 2; mode++) {
			// Pass 0 carries a block. Pass 1 carries nothing but is a spectator, who is also
			// refused use, interaction and attack.
			if (mode == 0) player.setHeldObject(new CarriedBlock(Blocks.STONE.id(), 0, null));
			else {
				player.setHeldObject(null);
				player.gamemode = Gamemodes.SPECTATOR;
				assertFalse(pc.useOrPlaceItemStackOnTile(player, world, stack, pos, Side.TOP, 0.5, 0.5));
				assertFalse(pc.useItemStackOnNothing(player, world, stack));
				assertFalse(pc.interact(player, target));
				pc.attack(player, target);
			}
			pc.startDestroyBlock(pos, Side.TOP, 0.5, 0.5, false);
			dig(pos, 6);
			assertFalse(pc.destroyBlock(pos, Side.TOP));
			assertFalse(pc.placeItemStackOnTile(player, world, stack, pos, Side.TOP, 0.5, 0.5));
		}
		assertSame(b, world.getBlockType(pos));
		assertEquals(0, b.attacked);
		assertTrue(mc.particleEngine.particles.isEmpty());
		assertTrue(world.blockEvents.isEmpty());
		assertSame(stack, player.inventory.getCurrentItem());
		assertNull(t.usedOn);
		assertEquals(20, target.health);
	}

	@Test
	void usingOnATileGoesPickupThenBlockThenItemAndPlacesWhatIsCarried() {
		TilePos floor = new TilePos(0, 63, 0), above = new TilePos(0, 64, 0);
		world.setBlockType(floor, Blocks.STONE);
		Probe b = new Probe(1000, new BlockLogic());
		b.interacts = true;
		TilePos probePos = new TilePos(4, 63, 0), overProbe = new TilePos(4, 64, 0);
		world.setBlockType(probePos, b);
		ItemStack dirt = new ItemStack(new ItemBlock("dirt", 31001, Blocks.DIRT), 3, 0);

		// Without sneaking the interacting probe takes the use, so no dirt is placed and the count
		// stays 3.
		assertTrue(pc.useOrPlaceItemStackOnTile(player, world, dirt, probePos, Side.TOP, 0.5, 0.5));
		assertEquals(3, dirt.stackSize);
		player.sneaking = true;
		// Sneaking skips the block, so dirt goes on top of the probe and one is spent.
		assertTrue(pc.useOrPlaceItemStackOnTile(player, world, dirt, probePos, Side.TOP, 0.5, 0.5));
		assertSame(Blocks.DIRT, world.getBlockType(overProbe));
		assertEquals(2, dirt.stackSize);
		// Placement goes against the given side, so east of the probe puts dirt at x 5.
		assertTrue(pc.placeItemStackOnTile(player, world, dirt, probePos, Side.EAST, 0.5, 0.5));
		assertSame(Blocks.DIRT, world.getBlockType(new TilePos(5, 63, 0)));
		assertEquals(1, dirt.stackSize);
		assertFalse(pc.placeItemStackOnTile(player, world, null, probePos, Side.WEST, 0.5, 0.5));

		TilePos chestPos = new TilePos(8, 64, 0);
		world.setBlockType(chestPos, Blocks.CHEST_PLANKS_OAK);
		TileEntity chest = new TileEntity();
		world.setTileEntity(chestPos, chest);
		// An empty hand picks up a block entity only when it is carriable.
		assertFalse(pc.useOrPlaceItemStackOnTile(player, world, null, chestPos, Side.TOP, 0.5, 0.5));
		chest.carriable = true;
		assertTrue(pc.useOrPlaceItemStackOnTile(player, world, null, chestPos, Side.TOP, 0.5, 0.5));
		// Picking up moves the block and its entity into the held object, leaving air and no
		// entity behind.
		CarriedBlock held = assertInstanceOf(CarriedBlock.class, player.getHeldObject());
		assertSame(chest, held.entity);
		assertSame(Blocks.CHEST_PLANKS_OAK, held.block());
		assertSame(Blocks.AIR, world.getBlockType(chestPos));
		assertNull(world.getTileEntity(chestPos));

		// carrying: a failed placement keeps the object, the block answers only when not sneaking
		assertFalse(pc.useOrPlaceItemStackOnTile(player, world, null, probePos, Side.TOP, 0.5, 0.5));
		assertFalse(pc.placeItemStackOnTile(player, world, dirt, floor, Side.TOP, 0.5, 0.5));
		player.sneaking = false;
		// Not sneaking, the probe answers the use and the carried object stays.
		assertTrue(pc.useOrPlaceItemStackOnTile(player, world, null, probePos, Side.TOP, 0.5, 0.5));
		assertSame(held, player.getHeldObject());
		// Using the stone floor's top face places the carried chest above it at 0,64,0 with the
		// same entity, now at y 64.
		assertTrue(pc.useOrPlaceItemStackOnTile(player, world, null, floor, Side.TOP, 0.5, 0.5));
		assertNull(player.getHeldObject());
		assertSame(Blocks.CHEST_PLANKS_OAK, world.getBlockType(above));
		assertSame(chest, world.getTileEntity(above));
		assertEquals(64, chest.y);
	}

	@Test
	void usingInTheAirReplacesOrEmptiesTheSlotUnlessNothingChanged() {
		Tool t = new Tool();
		ItemStack stack = new ItemStack(t, 2, 0);
		player.inventory.setCurrentItem(stack);
		assertFalse(pc.useItemStackOnNothing(player, world, stack));
		t.use = s -> {
			s.stackSize--;
			return s;
		};
		assertTrue(pc.useItemStackOnNothing(player, world, stack));
		assertSame(stack, player.inventory.getCurrentItem());
		// Going from 2 to 1 keeps the stack in the slot. The second use, from 1 to 0, empties it.
		assertTrue(pc.useItemStackOnNothing(player, world, stack));
		assertNull(player.inventory.getCurrentItem());
		ItemStack clock = new ItemStack(Items.TOOL_CLOCK, 2, 0);
		t.use = s -> clock;
		assertTrue(pc.useItemStackOnNothing(player, world, stack));
		assertSame(clock, player.inventory.getCurrentItem());
	}

	@Test
	void entitiesInventoryPlayerAndPainting() {
		Mob target = new Mob(world);
		Tool t = new Tool();
		player.inventory.setCurrentItem(new ItemStack(t, 1, 0));
		assertTrue(pc.interact(player, target));
		assertSame(target, t.usedOn);
		pc.attack(player, target);
		assertEquals(16, target.health);

		ItemStack clock = new ItemStack(Items.TOOL_CLOCK, 1, 0);
		PlayerInventory chest = new PlayerInventory();
		chest.mainInventory[3] = clock;
		List<Player> closed = new ArrayList<>();
		player.containerMenu = new ContainerMenu(chest) {
			@Override
			public void onCraftGuiClosed(Player p) {
				closed.add(p);
			}
		};
		// Clicking slot 3 of the open menu returns the stack that slot held.
		assertSame(clock, pc.handleInventoryMouseClick(1, InventoryAction.CLICK_LEFT, new int[]{3}, player));
		// Closing calls the menu's close hook with the player and switches back to the player's
		// own inventory menu.
		pc.handleCloseInventory(1, player);
		assertEquals(List.of(player), closed);
		assertSame(player.inventoryMenu, player.containerMenu);

		world.dimension = Dimension.NETHER;
		PlayerLocal made = assertInstanceOf(PlayerLocal.class, pc.createPlayer(world));
		assertEquals(-1, made.dimension);
		assertSame(mc.session, made.session);
		assertSame(world, made.world);

		pc.setPaintingType(ArtType.LARGE);
		assertSame(ArtType.LARGE, player.selectedArt);
	}
}
