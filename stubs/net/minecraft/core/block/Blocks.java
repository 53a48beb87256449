/* Stand-in for the host game's Blocks, not its code. */
package net.minecraft.core.block;

import java.lang.reflect.Field;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.block.material.Materials;

public class Blocks {
	public static Block<?>[] blocksList = new Block<?>[1024];
	private static int nextId = 0;

	public static final Block<?> AIR = block(Materials.AIR, 0.0F, new BlockLogic());
	/**
	 * Every block made by one helper shares one material and hardness in this stub (each stone()
	 * block is 1.5, each door() is wood at 3.0), unlike the game, which sets them block by block.
	 */
	public static final Block<?> BLOCK_CLAY = dirt(), DIRT = dirt(), DIRT_SCORCHED = dirt(), DIRT_SCORCHED_RICH = dirt(),
		FARMLAND_DIRT = dirt(), GRASS = dirt(), GRASS_RETRO = dirt(), GRASS_SCORCHED = dirt(), GRAVEL = dirt(), MUD = dirt(),
		MUD_BAKED = dirt(), PATH_DIRT = dirt(), SAND = dirt(), SOULSAND = dirt();
	public static final Block<?> ACTIVATOR_COBBLE_NETHERRACK = stone(), BASALT = stone(), BASALT_CARVED = stone(),
		BASALT_POLISHED = stone(), BED = stone(), BLOCK_ASH = stone(), BLOCK_CHARCOAL = stone(), BLOCK_COAL = stone(),
		BLOCK_DIAMOND = stone(), BLOCK_GOLD = stone(), BLOCK_IRON = stone(), BLOCK_LAPIS = stone(),
		BLOCK_NETHER_COAL = stone(), BLOCK_OLIVINE = stone(), BLOCK_QUARTZ = stone(), BLOCK_REDSTONE = stone(),
		BLOCK_SNOW = stone(), BLOCK_STEEL = stone(), BLOCK_SUGARCANE = stone(), BLOCK_SUGARCANE_BAKED = stone(),
		BONESHALE = stone(), BRAZIER_ACTIVE = stone(), BRAZIER_INACTIVE = stone(), BRICK_BASALT = stone(),
		BRICK_CLAY = stone(), BRICK_GOLD = stone(), BRICK_GRANITE = stone(), BRICK_IRON = stone(), BRICK_LAPIS = stone(),
		BRICK_LIMESTONE = stone(), BRICK_MARBLE = stone(), BRICK_NETHERRACK = stone(), BRICK_PERMAFROST = stone(),
		BRICK_SANDSTONE = stone(), BRICK_SLATE = stone(), BRICK_STEEL = stone(), BRICK_STONE = stone(),
		BRICK_STONE_POLISHED = stone(), BRICK_STONE_POLISHED_MOSSY = stone(), CACTUS = stone(), CAKE = stone(),
		CAPSTONE_MARBLE = stone(), COBBLE_BASALT = stone(), COBBLE_BASALT_MOSSY = stone(), COBBLE_GRANITE = stone(),
		COBBLE_GRANITE_MOSSY = stone(), COBBLE_LIMESTONE = stone(), COBBLE_LIMESTONE_MOSSY = stone(),
		COBBLE_NETHERRACK = stone(), COBBLE_NETHERRACK_IGNEOUS = stone(), COBBLE_NETHERRACK_MOSSY = stone(),
		COBBLE_PERMAFROST = stone(), COBBLE_STONE = stone(), COBBLE_STONE_MOSSY = stone(), CRYSTAL = stone(),
		CRYSTAL_STALK = stone(), DISPENSER_COBBLE_STONE = stone(), FENCE_CHAINLINK = stone(), FENCE_PAPER_WALL = stone(),
		FENCE_STEEL = stone(), FURNACE_BLAST_ACTIVE = stone(), FURNACE_BLAST_IDLE = stone(), FURNACE_STONE_ACTIVE = stone(),
		FURNACE_STONE_IDLE = stone(), GLOWSTONE = stone(), GRANITE = stone(), GRANITE_CARVED = stone(),
		GRANITE_POLISHED = stone(), LAMP_ACTIVE = stone(), LAMP_IDLE = stone(), LAMP_INVERTED_ACTIVE = stone(),
		LAMP_INVERTED_IDLE = stone(), LANTERN_FIREFLY_BLUE = stone(), LANTERN_FIREFLY_GREEN = stone(),
		LANTERN_FIREFLY_ORANGE = stone(), LANTERN_FIREFLY_RED = stone(), LIMESTONE = stone(), LIMESTONE_CARVED = stone(),
		LIMESTONE_POLISHED = stone(), MARBLE = stone(), MATCHER = stone(), MATCHER_ACTIVE = stone(), MOBSPAWNER = stone(),
		MOBSPAWNER_DEACTIVATED = stone(), MOSS_BASALT = stone(), MOSS_GRANITE = stone(), MOSS_LIMESTONE = stone(),
		MOSS_STONE = stone(), MOTION_SENSOR_ACTIVE = stone(), MOTION_SENSOR_IDLE = stone(), NETHERRACK = stone(),
		NETHERRACK_CARVED = stone(), NETHERRACK_CRYSTALLINE = stone(), NETHERRACK_POLISHED = stone(), OBSIDIAN = stone(),
		ORE_COAL_BASALT = stone(), ORE_COAL_GRANITE = stone(), ORE_COAL_LIMESTONE = stone(), ORE_COAL_PERMAFROST = stone(),
		ORE_COAL_STONE = stone(), ORE_DIAMOND_BASALT = stone(), ORE_DIAMOND_GRANITE = stone(),
		ORE_DIAMOND_LIMESTONE = stone(), ORE_DIAMOND_PERMAFROST = stone(), ORE_DIAMOND_STONE = stone(),
		ORE_GOLD_BASALT = stone(), ORE_GOLD_GRANITE = stone(), ORE_GOLD_LIMESTONE = stone(), ORE_GOLD_PERMAFROST = stone(),
		ORE_GOLD_STONE = stone(), ORE_IRON_BASALT = stone(), ORE_IRON_GRANITE = stone(), ORE_IRON_LIMESTONE = stone(),
		ORE_IRON_PERMAFROST = stone(), ORE_IRON_STONE = stone(), ORE_LAPIS_BASALT = stone(), ORE_LAPIS_GRANITE = stone(),
		ORE_LAPIS_LIMESTONE = stone(), ORE_LAPIS_PERMAFROST = stone(), ORE_LAPIS_STONE = stone(),
		ORE_NETHERCOAL_NETHERRACK = stone(), ORE_REDSTONE_BASALT = stone(), ORE_REDSTONE_GLOWING_BASALT = stone(),
		ORE_REDSTONE_GLOWING_GRANITE = stone(), ORE_REDSTONE_GLOWING_LIMESTONE = stone(),
		ORE_REDSTONE_GLOWING_PERMAFROST = stone(), ORE_REDSTONE_GLOWING_STONE = stone(), ORE_REDSTONE_GRANITE = stone(),
		ORE_REDSTONE_LIMESTONE = stone(), ORE_REDSTONE_PERMAFROST = stone(), ORE_REDSTONE_STONE = stone(),
		PAPER_WALL = stone(), PERMAFROST = stone(), PERMAFROST_CARVED = stone(), PERMAFROST_POLISHED = stone(),
		PILLAR_MARBLE = stone(), PISTON_BASE = stone(), PISTON_BASE_STEEL = stone(), PISTON_BASE_STICKY = stone(),
		PISTON_HEAD = stone(), PISTON_HEAD_STEEL = stone(), PISTON_MOVING = stone(), PUMICE_DRY = stone(),
		PUMICE_WET = stone(), PUMPKIN = stone(), PUMPKIN_CARVED_ACTIVE = stone(), PUMPKIN_CARVED_IDLE = stone(),
		PUMPKIN_PIE = stone(), PUMPKIN_REDSTONE = stone(), SANDSTONE = stone(), SLAB_BASALT_POLISHED = stone(),
		SLAB_BRICK_BASALT = stone(), SLAB_BRICK_CLAY = stone(), SLAB_BRICK_GOLD = stone(), SLAB_BRICK_GRANITE = stone(),
		SLAB_BRICK_IRON = stone(), SLAB_BRICK_LAPIS = stone(), SLAB_BRICK_LIMESTONE = stone(), SLAB_BRICK_MARBLE = stone(),
		SLAB_BRICK_NETHERRACK = stone(), SLAB_BRICK_PERMAFROST = stone(), SLAB_BRICK_SANDSTONE = stone(),
		SLAB_BRICK_SLATE = stone(), SLAB_BRICK_STEEL = stone(), SLAB_BRICK_STONE = stone(),
		SLAB_BRICK_STONE_POLISHED = stone(), SLAB_CAPSTONE_MARBLE = stone(), SLAB_COBBLE_BASALT = stone(),
		SLAB_COBBLE_GRANITE = stone(), SLAB_COBBLE_LIMESTONE = stone(), SLAB_COBBLE_NETHERRACK = stone(),
		SLAB_COBBLE_PERMAFROST = stone(), SLAB_COBBLE_STONE = stone(), SLAB_GRANITE_POLISHED = stone(),
		SLAB_LIMESTONE_POLISHED = stone(), SLAB_NETHERRACK_POLISHED = stone(), SLAB_PERMAFROST_POLISHED = stone(),
		SLAB_SANDSTONE = stone(), SLAB_STONE_POLISHED = stone(), SLATE = stone(), SLATE_POLISHED = stone(),
		SOULSCHIST = stone(), SPIKES = stone(), SPONGE_DRY = stone(), SPONGE_WET = stone(), STAIRS_BRICK_BASALT = stone(),
		STAIRS_BRICK_CLAY = stone(), STAIRS_BRICK_GOLD = stone(), STAIRS_BRICK_GRANITE = stone(),
		STAIRS_BRICK_IRON = stone(), STAIRS_BRICK_LAPIS = stone(), STAIRS_BRICK_LIMESTONE = stone(),
		STAIRS_BRICK_MARBLE = stone(), STAIRS_BRICK_NETHERRACK = stone(), STAIRS_BRICK_PERMAFROST = stone(),
		STAIRS_BRICK_SANDSTONE = stone(), STAIRS_BRICK_SLATE = stone(), STAIRS_BRICK_STEEL = stone(),
		STAIRS_BRICK_STONE = stone(), STAIRS_BRICK_STONE_POLISHED = stone(), STAIRS_COBBLE_BASALT = stone(),
		STAIRS_COBBLE_GRANITE = stone(), STAIRS_COBBLE_LIMESTONE = stone(), STAIRS_COBBLE_NETHERRACK = stone(),
		STAIRS_COBBLE_PERMAFROST = stone(), STAIRS_COBBLE_STONE = stone(), STAIRS_SANDSTONE = stone(),
		STATUE_BASALT_LOWER = stone(), STATUE_BASALT_UPPER = stone(), STATUE_GRANITE_LOWER = stone(),
		STATUE_GRANITE_UPPER = stone(), STATUE_LIMESTONE_LOWER = stone(), STATUE_LIMESTONE_UPPER = stone(),
		STATUE_MARBLE_LOWER = stone(), STATUE_MARBLE_UPPER = stone(), STATUE_PIGMAN_LOWER = stone(),
		STATUE_PIGMAN_UPPER = stone(), STATUE_STONE_LOWER = stone(), STATUE_STONE_UPPER = stone(), STONE = stone(),
		STONE_CARVED = stone(), STONE_POLISHED = stone(), SULFUR = stone(), TNT = stone(), TRAPDOOR_IRON = stone(),
		TRAPDOOR_STEEL = stone(), TROMMEL_ACTIVE = stone(), TROMMEL_IDLE = stone(), WOOL = stone();
	public static final Block<?> BASKET = wood(), BOOKSHELF_PLANKS_OAK = wood(), CHEST_LEGACY = wood(),
		CHEST_LEGACY_PAINTED = wood(), CHEST_PLANKS_OAK = wood(), CHEST_PLANKS_OAK_PAINTED = wood(),
		FENCE_GATE_PLANKS_OAK = wood(), FENCE_GATE_PLANKS_OAK_PAINTED = wood(), FENCE_PLANKS_OAK = wood(),
		FENCE_PLANKS_OAK_PAINTED = wood(), JUKEBOX = wood(), LOG_BIRCH = wood(), LOG_CHERRY = wood(),
		LOG_EUCALYPTUS = wood(), LOG_OAK = wood(), LOG_OAK_MOSSY = wood(), LOG_PALM = wood(), LOG_PINE = wood(),
		LOG_THORN = wood(), NOTEBLOCK = wood(), PLANKS_OAK = wood(), PLANKS_OAK_PAINTED = wood(), SEAT = wood(),
		SLAB_PLANKS_OAK = wood(), SLAB_PLANKS_PAINTED = wood(), STAIRS_PLANKS_OAK = wood(), STAIRS_PLANKS_PAINTED = wood(),
		TRAPDOOR_PLANKS_OAK = wood(), TRAPDOOR_PLANKS_PAINTED = wood(), WORKBENCH = wood();
	public static final Block<?> LEAVES_BIRCH = leaves(), LEAVES_CACAO = leaves(), LEAVES_CHERRY = leaves(),
		LEAVES_CHERRY_FLOWERING = leaves(), LEAVES_EUCALYPTUS = leaves(), LEAVES_OAK = leaves(), LEAVES_OAK_RETRO = leaves(),
		LEAVES_PALM = leaves(), LEAVES_PINE = leaves(), LEAVES_SHRUB = leaves(), LEAVES_THORN = leaves();
	public static final Block<?> GLASS = glass(), GLASS_STEEL = glass(), GLASS_TINTED = glass(), ICE = glass(),
		JAR_BUTTERFLY_BLUE = glass(), JAR_BUTTERFLY_ORANGE = glass(), JAR_BUTTERFLY_PINK = glass(),
		JAR_BUTTERFLY_SILVER = glass(), JAR_GLASS = glass(), MESH = glass(), MESH_GOLD = glass(), PERMAICE = glass(),
		TRAPDOOR_GLASS = glass();
	public static final Block<?> ALGAE = plant(), BUTTON_PLANKS = plant(), BUTTON_PLANKS_PAINTED = plant(),
		BUTTON_STONE = plant(), COBWEB = plant(), CROPS_PUMPKIN = plant(), CROPS_WHEAT = plant(), DEADBUSH = plant(),
		FIRE = plant(), FIRE_COLD = plant(), FLAG = plant(), FLOWER_LIGHT_BLUE = plant(), FLOWER_ORANGE = plant(),
		FLOWER_PINK = plant(), FLOWER_PURPLE = plant(), FLOWER_RED = plant(), FLOWER_YELLOW = plant(), LADDER_OAK = plant(),
		LAYER_ASH = plant(), LAYER_LEAVES_OAK = plant(), LAYER_SLATE = plant(), LAYER_SNOW = plant(),
		LEVER_COBBLE_STONE = plant(), MUSHROOM_BROWN = plant(), MUSHROOM_RED = plant(), OVERLAY_PEBBLES = plant(),
		PORTAL_DRIFT = plant(), PORTAL_NETHER = plant(), PRESSURE_PLATE_COBBLE_STONE = plant(),
		PRESSURE_PLATE_PLANKS_OAK = plant(), PRESSURE_PLATE_PLANKS_OAK_PAINTED = plant(), PRESSURE_PLATE_STONE = plant(),
		RAIL = plant(), RAIL_DETECTOR = plant(), RAIL_POWERED = plant(), REPEATER_ACTIVE = plant(), REPEATER_IDLE = plant(),
		ROPE = plant(), SAPLING_BIRCH = plant(), SAPLING_CACAO = plant(), SAPLING_CHERRY = plant(),
		SAPLING_EUCALYPTUS = plant(), SAPLING_OAK = plant(), SAPLING_OAK_RETRO = plant(), SAPLING_PALM = plant(),
		SAPLING_PINE = plant(), SAPLING_SHRUB = plant(), SAPLING_THORN = plant(), SIGN_POST_PLANKS_OAK = plant(),
		SIGN_POST_PLANKS_OAK_PAINTED = plant(), SIGN_WALL_PLANKS_OAK = plant(), SIGN_WALL_PLANKS_OAK_PAINTED = plant(),
		SPINIFEX = plant(), SUGARCANE = plant(), TALLGRASS = plant(), TALLGRASS_FERN = plant(), TORCH_COAL = plant(),
		TORCH_REDSTONE_ACTIVE = plant(), TORCH_REDSTONE_IDLE = plant(), WIRE_REDSTONE = plant();
	public static final Block<?> FLUID_WATER_FLOWING = water(), FLUID_WATER_STILL = water();
	public static final Block<?> FLUID_LAVA_FLOWING = lava(), FLUID_LAVA_STILL = lava();
	public static final Block<?> DOOR_GLASS_BOTTOM = door(), DOOR_GLASS_TOP = door(), DOOR_IRON_BOTTOM = door(),
		DOOR_IRON_TOP = door(), DOOR_PLANKS_OAK_BOTTOM = door(), DOOR_PLANKS_OAK_TOP = door(),
		DOOR_PLANKS_PAINTED_BOTTOM = door(), DOOR_PLANKS_PAINTED_TOP = door(), DOOR_STEEL_BOTTOM = door(),
		DOOR_STEEL_TOP = door();
	public static final Block<?> BEDROCK = bedrock();

	static {
		// Each block is keyed by its field name, in lower case.
		for (Field field : Blocks.class.getFields()) {
			try {
				if (field.get(null) instanceof Block<?> block) block.key = field.getName().toLowerCase();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static Block<?> block(Material material, float hardness, BlockLogic logic) {
		// Ids follow declaration order from 0, so AIR gets 0 and BLOCK_CLAY 1, unlike the game,
		// whose blocks have fixed ids of their own.
		return new Block<>("", nextId++, material, hardness, logic);
	}

	private static Block<?> dirt() {
		return block(Materials.DIRT, 1.0F, new BlockLogic());
	}

	private static Block<?> stone() {
		return block(Materials.STONE, 1.5F, new BlockLogic());
	}

	private static Block<?> wood() {
		return block(Materials.WOOD, 2.0F, new BlockLogic());
	}

	private static Block<?> leaves() {
		return block(Materials.LEAVES, 0.2F, new BlockLogic());
	}

	private static Block<?> glass() {
		return block(Materials.GLASS, 0.3F, new BlockLogic());
	}

	private static Block<?> plant() {
		return block(Materials.PLANT, 0.0F, new BlockLogic());
	}

	private static Block<?> water() {
		return block(Materials.WATER, 100.0F, new BlockLogic());
	}

	private static Block<?> lava() {
		return block(Materials.LAVA, 100.0F, new BlockLogic());
	}

	private static Block<?> door() {
		return block(Materials.WOOD, 3.0F, new BlockLogicDoor());
	}

	private static Block<?> bedrock() {
		return block(Materials.STONE, -1.0F, new BlockLogic());
	}

	public static Block<?> getBlock(int id) {
		return id >= 0 && id < blocksList.length ? blocksList[id] : null;
	}
}
