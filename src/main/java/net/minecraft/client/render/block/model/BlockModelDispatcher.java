/*
 * Keeps the client's single table that maps each block to the model object that renders it.
 * Building the dispatcher runs reload, which resets the Mojang model data cache, empties the table
 * and registers one model per block listed there. Most entries get their shape from loadDataModel,
 * which reads a JSON model through the current texture pack list and falls back to the missing
 * model, logging an error, when the id is not found. addDispatch refuses a second model for a
 * block, so reload has to clear the table before it refills it. onWorldChanged passes a new world
 * to each registered model, and getDefault supplies the shared empty model.
 */
package net.minecraft.client.render.block.model;

import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.block.model.generic.BlockModelGeneric;
import net.minecraft.client.render.block.model.generic.BlockModelGenericActivator;
import net.minecraft.client.render.block.model.generic.BlockModelGenericAxis;
import net.minecraft.client.render.block.model.generic.BlockModelGenericBasket;
import net.minecraft.client.render.block.model.generic.BlockModelGenericBed;
import net.minecraft.client.render.block.model.generic.BlockModelGenericBrazier;
import net.minecraft.client.render.block.model.generic.BlockModelGenericButton;
import net.minecraft.client.render.block.model.generic.BlockModelGenericButtonPainted;
import net.minecraft.client.render.block.model.generic.BlockModelGenericCake;
import net.minecraft.client.render.block.model.generic.BlockModelGenericChest;
import net.minecraft.client.render.block.model.generic.BlockModelGenericChestPainted;
import net.minecraft.client.render.block.model.generic.BlockModelGenericCropsPumpkin;
import net.minecraft.client.render.block.model.generic.BlockModelGenericCropsWheat;
import net.minecraft.client.render.block.model.generic.BlockModelGenericDoor;
import net.minecraft.client.render.block.model.generic.BlockModelGenericDoorPainted;
import net.minecraft.client.render.block.model.generic.BlockModelGenericFarmland;
import net.minecraft.client.render.block.model.generic.BlockModelGenericFence;
import net.minecraft.client.render.block.model.generic.BlockModelGenericFenceGate;
import net.minecraft.client.render.block.model.generic.BlockModelGenericFenceGatePainted;
import net.minecraft.client.render.block.model.generic.BlockModelGenericFencePainted;
import net.minecraft.client.render.block.model.generic.BlockModelGenericFenceThin;
import net.minecraft.client.render.block.model.generic.BlockModelGenericFlowerStackable;
import net.minecraft.client.render.block.model.generic.BlockModelGenericFullyRotatable;
import net.minecraft.client.render.block.model.generic.BlockModelGenericFurnace;
import net.minecraft.client.render.block.model.generic.BlockModelGenericGrass;
import net.minecraft.client.render.block.model.generic.BlockModelGenericJar;
import net.minecraft.client.render.block.model.generic.BlockModelGenericLamp;
import net.minecraft.client.render.block.model.generic.BlockModelGenericLantern;
import net.minecraft.client.render.block.model.generic.BlockModelGenericLayer;
import net.minecraft.client.render.block.model.generic.BlockModelGenericLeaves;
import net.minecraft.client.render.block.model.generic.BlockModelGenericLeavesCacao;
import net.minecraft.client.render.block.model.generic.BlockModelGenericLeavesCherryFlowering;
import net.minecraft.client.render.block.model.generic.BlockModelGenericLever;
import net.minecraft.client.render.block.model.generic.BlockModelGenericMatcher;
import net.minecraft.client.render.block.model.generic.BlockModelGenericPebbles;
import net.minecraft.client.render.block.model.generic.BlockModelGenericPie;
import net.minecraft.client.render.block.model.generic.BlockModelGenericPiston;
import net.minecraft.client.render.block.model.generic.BlockModelGenericPistonHead;
import net.minecraft.client.render.block.model.generic.BlockModelGenericPlanksPainted;
import net.minecraft.client.render.block.model.generic.BlockModelGenericPortal;
import net.minecraft.client.render.block.model.generic.BlockModelGenericPressurePlate;
import net.minecraft.client.render.block.model.generic.BlockModelGenericPressurePlatePainted;
import net.minecraft.client.render.block.model.generic.BlockModelGenericRepeater;
import net.minecraft.client.render.block.model.generic.BlockModelGenericRope;
import net.minecraft.client.render.block.model.generic.BlockModelGenericRotatable;
import net.minecraft.client.render.block.model.generic.BlockModelGenericShifted;
import net.minecraft.client.render.block.model.generic.BlockModelGenericSlab;
import net.minecraft.client.render.block.model.generic.BlockModelGenericSlabPainted;
import net.minecraft.client.render.block.model.generic.BlockModelGenericSpikes;
import net.minecraft.client.render.block.model.generic.BlockModelGenericStairs;
import net.minecraft.client.render.block.model.generic.BlockModelGenericStairsPainted;
import net.minecraft.client.render.block.model.generic.BlockModelGenericTorch;
import net.minecraft.client.render.block.model.generic.BlockModelGenericTrapdoor;
import net.minecraft.client.render.block.model.generic.BlockModelGenericTrapdoorPainted;
import net.minecraft.client.render.block.model.generic.BlockModelGenericVeryRotatable;
import net.minecraft.client.render.block.model.generic.BlockModelGenericWool;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.util.dispatch.Dispatcher;
import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.useless.dragonfly.data.block.mojang.BlockModelMojangData;

/**
 * The class is final and its constructor private, so the static field below holds the only
 * instance this class creates. Keys are blocks and values are their models, both marked non-null.
 * The map named dispatches and the hasDispatch check come from the Dispatcher base class and are
 * used here as inherited members.
 */
public final class BlockModelDispatcher extends Dispatcher<@NotNull Block<?>, @NotNull BlockModel<?>> {
    /**
     * Used only by loadDataModel, to report a model id that the texture pack list could not
     * resolve.
     */
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Static fields initialize in textual order, so this line builds the dispatcher, and its whole
     * first reload runs, before modelEmpty further down is assigned. Touching any static member of
     * this class for the first time, getInstance and loadDataModel included, therefore triggers
     * loading every block model. That load dereferences Minecraft.getMinecraft().texturePackList,
     * so the client must exist by then. The constructor writes this field itself, and this
     * initializer then stores the same object again.
     */
    private static BlockModelDispatcher instance = new BlockModelDispatcher();

    /**
     * Singleton getter
     * @return the dispatcher singleton
     */
    public static BlockModelDispatcher getInstance() {
        // Returns the object built during class initialization. If nothing has touched the class
        // before, this call is what causes that initialization and the first reload with it.
        return instance;
    }

    /**
     * Shared empty model handed out by getDefault, built with a null block. It is not registered
     * through addDispatch here, so onWorldChanged, which visits only registered models, does not
     * reach it. The field is public and non-final, and getDefault reads it on every call, so a
     * replacement assigned here takes effect at once.
     */
    public static BlockModelEmpty<?> modelEmpty = new BlockModelEmpty<>(null);

    /**
     * This is the form every entry in reload uses. The key is read from the model's own block
     * field, so the block a model was constructed with decides which slot it fills. For example, a
     * BlockModelGeneric built for Blocks.STONE lands under STONE whatever data model it was given.
     */
    public void addDispatch(@NotNull BlockModel<?> model) {
        addDispatch(model.block, model);
    }

    @Override
    public void addDispatch(@NotNull Block<?> key, @NotNull BlockModel<?> value) {
        // Each block may hold exactly one model per fill of the table. A second registration for
        // the same block throws IllegalArgumentException naming the block, rather than replacing
        // the first model. The exception propagates out of reload, so a duplicated line there
        // stops the pass at the duplicate and the entries after it are never added.
        if (hasDispatch(key)) {
            throw new IllegalArgumentException("Block '" + key + "' already assigned a model!");
        } else {
            // Stores the pair in the map inherited from Dispatcher. This two-argument form does
            // not check that value.block equals key, so a direct caller can file a model under a
            // block other than its own.
            dispatches.put(key, value);
        }
    }

    /**
     * Supplies the fallback model to the Dispatcher base class. It reads modelEmpty at call time.
     * During the first reload, which runs inside class initialization, modelEmpty has not been
     * assigned yet, so a call made then would return null.
     */
    @Override
    protected BlockModel<?> getDefault() {
        return modelEmpty;
    }

    /**
     * Use to load a Mojang JSON model through the texture pack list.
     * @param id the id of the model to load
     * @return {@link BlockModelMojangData} that was loaded, or the missing model if none was found
     */
    @NotNull
    public static BlockModelMojangData loadDataModel(@NotNull String id) {
        // Fetches the client singleton on every call. The next line dereferences its texture pack
        // list, so the client must already exist; reload calls this method once per loaded id,
        // many times per pass.
        Minecraft mc = Minecraft.getMinecraft();
        // The lookup goes through the pack list held by the client, so which JSON is found depends
        // on the packs active at the moment of the call. reload resets this cache before its first
        // call here.
        BlockModelMojangData model = BlockModelMojangData.Cache.loadModelData(mc.texturePackList, id);
        // A null result means no model was found for the id. This method itself never returns
        // null, so every constructor in reload receives a data object even when a file is absent.
        if (model != null) {
            return model;
        } else {
            // The error is logged at error level with the id, once for every call that gets null,
            // with no deduplication. For example, minecraft:block/jar_butterfly is requested eight
            // times per reload, twice on each of four lines, so if it is absent the same error
            // appears eight times.
            LOGGER.error("Could not find model for id '{}'!", id);
            // The shared missing model stands in for the absent one. The caller still gets a
            // model, and reload moves on to its next entry instead of failing.
            return BlockModelMojangData.Cache.getMissingModel();
        }
    }

    /**
     * Private and invoked only by the static field initializer, so no second dispatcher is created
     * by this class.
     */
    private BlockModelDispatcher() {
        // Published before reload runs. While the constructor runs, the static initializer has not
        // yet finished assigning the field, so without this line getInstance, if reached from code
        // during this first reload, would return null.
        instance = this;
        // Fills the table at once, so the singleton is complete by the time class initialization
        // ends. An exception thrown during this reload, such as a duplicate block, leaves the
        // class failed to initialize.
        reload();
    }

    /**
     * Passes a world change on to each model currently in the table. Models created by a later
     * reload do not see this world until this method is called again, and modelEmpty is never
     * visited because it is not registered.
     */
    public void onWorldChanged(@NotNull World world) {
        for (BlockModel<?> model : dispatches.values()) {
            model.onWorldChanged(world);
        }
    }

    /**
     * Rebuilds the whole table. It can run again after construction because it clears the map
     * before registering. Every model object is created anew on each pass, so state held by the
     * previous models is dropped, and the new ones have not received onWorldChanged from this
     * method. The order of lines decides only where a failing entry would stop the pass, not how
     * blocks are looked up.
     */
    public void reload() {
        // Comes before any loadDataModel call so that this pass does not reuse model data cached
        // by an earlier one.
        BlockModelMojangData.Cache.resetCache();
        // Must run before the adds. addDispatch throws for a block that already has a model, so
        // without this a second reload would fail on its first entry, STONE.
        dispatches.clear();

        // Plain full blocks pair BlockModelGeneric with one data model loaded by id. The id does
        // not always follow the block name: COBBLE_STONE loads cobbled_stone and MOSS_STONE loads
        // stone_mossy. Look up the existing id rather than deriving it from the constant.
        addDispatch(new BlockModelGeneric(Blocks.STONE, loadDataModel("minecraft:block/stone") ));
        addDispatch(new BlockModelGeneric(Blocks.BASALT, loadDataModel("minecraft:block/basalt") ));
        addDispatch(new BlockModelGeneric(Blocks.LIMESTONE, loadDataModel("minecraft:block/limestone") ));
        addDispatch(new BlockModelGeneric(Blocks.GRANITE, loadDataModel("minecraft:block/granite") ));
        addDispatch(new BlockModelGeneric(Blocks.MARBLE, loadDataModel("minecraft:block/marble") ));
        addDispatch(new BlockModelGeneric(Blocks.SLATE, loadDataModel("minecraft:block/slate") ));
        addDispatch(new BlockModelGeneric(Blocks.PERMAFROST, loadDataModel("minecraft:block/permafrost") ));
        addDispatch(new BlockModelGeneric(Blocks.COBBLE_STONE, loadDataModel("minecraft:block/cobbled_stone") ));
        addDispatch(new BlockModelGeneric(Blocks.COBBLE_STONE_MOSSY, loadDataModel("minecraft:block/cobbled_stone_mossy") ));
        addDispatch(new BlockModelGeneric(Blocks.COBBLE_BASALT, loadDataModel("minecraft:block/cobbled_basalt") ));
        addDispatch(new BlockModelGeneric(Blocks.COBBLE_LIMESTONE, loadDataModel("minecraft:block/cobbled_limestone") ));
        addDispatch(new BlockModelGeneric(Blocks.COBBLE_GRANITE, loadDataModel("minecraft:block/cobbled_granite") ));
        addDispatch(new BlockModelGeneric(Blocks.COBBLE_PERMAFROST, loadDataModel("minecraft:block/cobbled_permafrost") ));
        addDispatch(new BlockModelGeneric(Blocks.COBBLE_BASALT_MOSSY, loadDataModel("minecraft:block/cobbled_basalt_mossy") ));
        addDispatch(new BlockModelGeneric(Blocks.COBBLE_LIMESTONE_MOSSY, loadDataModel("minecraft:block/cobbled_limestone_mossy") ));
        addDispatch(new BlockModelGeneric(Blocks.COBBLE_GRANITE_MOSSY, loadDataModel("minecraft:block/cobbled_granite_mossy") ));
        addDispatch(new BlockModelGeneric(Blocks.STONE_POLISHED, loadDataModel("minecraft:block/polished_stone") ));
        addDispatch(new BlockModelGeneric(Blocks.GRANITE_POLISHED, loadDataModel("minecraft:block/polished_granite") ));
        addDispatch(new BlockModelGeneric(Blocks.LIMESTONE_POLISHED, loadDataModel("minecraft:block/polished_limestone") ));
        addDispatch(new BlockModelGeneric(Blocks.BASALT_POLISHED, loadDataModel("minecraft:block/polished_basalt") ));
        addDispatch(new BlockModelGeneric(Blocks.SLATE_POLISHED, loadDataModel("minecraft:block/polished_slate") ));
        addDispatch(new BlockModelGeneric(Blocks.PERMAFROST_POLISHED, loadDataModel("minecraft:block/polished_permafrost") ));
        addDispatch(new BlockModelGeneric(Blocks.NETHERRACK_POLISHED, loadDataModel("minecraft:block/polished_netherrack") ));
        // PILLAR_MARBLE is the one entry in this stone group that uses BlockModelGenericAxis, the
        // class the logs and sugarcane blocks also use, while its neighbour CAPSTONE_MARBLE stays
        // with the plain generic model.
        addDispatch(new BlockModelGenericAxis(Blocks.PILLAR_MARBLE, loadDataModel("minecraft:block/pillar_marble") ));
        addDispatch(new BlockModelGeneric(Blocks.CAPSTONE_MARBLE, loadDataModel("minecraft:block/capstone_marble") ));
        addDispatch(new BlockModelGeneric(Blocks.SANDSTONE, loadDataModel("minecraft:block/sandstone") ));
        addDispatch(new BlockModelGeneric(Blocks.STONE_CARVED, loadDataModel("minecraft:block/carved_stone") ));
        addDispatch(new BlockModelGeneric(Blocks.GRANITE_CARVED, loadDataModel("minecraft:block/carved_granite") ));
        addDispatch(new BlockModelGeneric(Blocks.LIMESTONE_CARVED, loadDataModel("minecraft:block/carved_limestone") ));
        addDispatch(new BlockModelGeneric(Blocks.BASALT_CARVED, loadDataModel("minecraft:block/carved_basalt") ));
        addDispatch(new BlockModelGeneric(Blocks.PERMAFROST_CARVED, loadDataModel("minecraft:block/carved_permafrost") ));
        addDispatch(new BlockModelGeneric(Blocks.NETHERRACK_CARVED, loadDataModel("minecraft:block/carved_netherrack") ));

        addDispatch(new BlockModelGeneric(Blocks.PLANKS_OAK, loadDataModel("minecraft:block/planks/oak") ));
        // The painted planks entry is handed only the white planks data model, under its own model
        // class. It is the one painted variant in this method that receives loaded data.
        addDispatch(new BlockModelGenericPlanksPainted(Blocks.PLANKS_OAK_PAINTED, loadDataModel("minecraft:block/planks/white") ));

        // Some constructors take the id string itself instead of data loaded here. At those call
        // sites, which include the torches, fences, gates, leaves, flowers, buttons, pressure
        // plates, trapdoors, doors, furnaces, layers, portals, matchers and thin fences,
        // loadDataModel's fallback and error log are not involved.
        addDispatch(new BlockModelGenericTorch(Blocks.TORCH_COAL, "minecraft:block/torch_coal").render3D(false));
        // render3D(false) is chained here as on the torches, saplings, small plants, the lever,
        // spikes and the crystal stalk. addDispatch reads the key from whatever object the chain
        // returns, so a chained setter has to hand back a model whose block field is this block.
        addDispatch(new BlockModelGenericRotatable(Blocks.LADDER_OAK, loadDataModel("minecraft:block/ladder")).render3D(false));
        addDispatch(new BlockModelGenericFence(Blocks.FENCE_PLANKS_OAK, "minecraft:block/fence/oak"));
        // The painted fence takes no model id at all, and neither does any painted variant except
        // planks. The painted door takes only a half flag besides the block. Nothing for these
        // variants passes through loadDataModel in this method.
        addDispatch(new BlockModelGenericFencePainted(Blocks.FENCE_PLANKS_OAK_PAINTED));
        addDispatch(new BlockModelGenericFenceGate(Blocks.FENCE_GATE_PLANKS_OAK, "minecraft:block/fencegate/oak"));
        addDispatch(new BlockModelGenericFenceGatePainted(Blocks.FENCE_GATE_PLANKS_OAK_PAINTED));
        addDispatch(new BlockModelGeneric(Blocks.BOOKSHELF_PLANKS_OAK, loadDataModel("minecraft:block/bookshelf") ));

        // Wool loads the white wool data model under its own class, paralleling the painted planks
        // above, which also load only their white variant.
        addDispatch(new BlockModelGenericWool(Blocks.WOOL, loadDataModel("minecraft:block/wool/white") ));
        // Rope, like grass, the crops, farmland, bed, cake and pie further down, is built from the
        // block alone, with no id and no loaded data.
        addDispatch(new BlockModelGenericRope(Blocks.ROPE));

        // Brick blocks use the same plain pairing as the stones. Their ids keep the brick_ prefix
        // of the block constant, as in brick_stone_polished_mossy.
        addDispatch(new BlockModelGeneric(Blocks.BRICK_CLAY, loadDataModel("minecraft:block/brick_clay") ));
        addDispatch(new BlockModelGeneric(Blocks.BRICK_STONE_POLISHED, loadDataModel("minecraft:block/brick_stone_polished") ));
        addDispatch(new BlockModelGeneric(Blocks.BRICK_STONE_POLISHED_MOSSY, loadDataModel("minecraft:block/brick_stone_polished_mossy") ));
        addDispatch(new BlockModelGeneric(Blocks.BRICK_SANDSTONE, loadDataModel("minecraft:block/brick_sandstone") ));
        addDispatch(new BlockModelGeneric(Blocks.BRICK_GOLD, loadDataModel("minecraft:block/brick_gold") ));
        addDispatch(new BlockModelGeneric(Blocks.BRICK_LAPIS, loadDataModel("minecraft:block/brick_lapis") ));
        addDispatch(new BlockModelGeneric(Blocks.BRICK_BASALT, loadDataModel("minecraft:block/brick_basalt") ));
        addDispatch(new BlockModelGeneric(Blocks.BRICK_LIMESTONE, loadDataModel("minecraft:block/brick_limestone") ));
        addDispatch(new BlockModelGeneric(Blocks.BRICK_GRANITE, loadDataModel("minecraft:block/brick_granite") ));
        addDispatch(new BlockModelGeneric(Blocks.BRICK_MARBLE, loadDataModel("minecraft:block/brick_marble") ));
        addDispatch(new BlockModelGeneric(Blocks.BRICK_SLATE, loadDataModel("minecraft:block/brick_slate") ));
        addDispatch(new BlockModelGeneric(Blocks.BRICK_STONE, loadDataModel("minecraft:block/brick_stone") ));
        addDispatch(new BlockModelGeneric(Blocks.BRICK_PERMAFROST, loadDataModel("minecraft:block/brick_permafrost") ));
        addDispatch(new BlockModelGeneric(Blocks.BRICK_IRON, loadDataModel("minecraft:block/brick_iron") ));
        addDispatch(new BlockModelGeneric(Blocks.BRICK_STEEL, loadDataModel("minecraft:block/brick_steel") ));

        // Each slab takes three data models in a fixed order: lower, upper, then full, all loaded
        // from ids that share one slab/<material>/ prefix. Swapping two arguments would still
        // compile and register, but it would hand the model the wrong shape for that position.
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_PLANKS_OAK, loadDataModel("minecraft:block/slab/planks/oak/lower"),loadDataModel("minecraft:block/slab/planks/oak/upper"),loadDataModel("minecraft:block/slab/planks/oak/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_COBBLE_STONE, loadDataModel("minecraft:block/slab/cobbled_stone/lower"),loadDataModel("minecraft:block/slab/cobbled_stone/upper"),loadDataModel("minecraft:block/slab/cobbled_stone/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_SANDSTONE, loadDataModel("minecraft:block/slab/sandstone/lower"),loadDataModel("minecraft:block/slab/sandstone/upper"),loadDataModel("minecraft:block/slab/sandstone/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_BRICK_STONE_POLISHED, loadDataModel("minecraft:block/slab/brick_stone_polished/lower"),loadDataModel("minecraft:block/slab/brick_stone_polished/upper"),loadDataModel("minecraft:block/slab/brick_stone_polished/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_STONE_POLISHED, loadDataModel("minecraft:block/slab/polished_stone/lower"),loadDataModel("minecraft:block/slab/polished_stone/upper"),loadDataModel("minecraft:block/slab/polished_stone/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_BRICK_MARBLE, loadDataModel("minecraft:block/slab/brick_marble/lower"),loadDataModel("minecraft:block/slab/brick_marble/upper"),loadDataModel("minecraft:block/slab/brick_marble/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_BRICK_CLAY, loadDataModel("minecraft:block/slab/brick_clay/lower"),loadDataModel("minecraft:block/slab/brick_clay/upper"),loadDataModel("minecraft:block/slab/brick_clay/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_CAPSTONE_MARBLE, loadDataModel("minecraft:block/slab/capstone_marble/lower"),loadDataModel("minecraft:block/slab/capstone_marble/upper"),loadDataModel("minecraft:block/slab/capstone_marble/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_COBBLE_BASALT, loadDataModel("minecraft:block/slab/cobbled_basalt/lower"),loadDataModel("minecraft:block/slab/cobbled_basalt/upper"),loadDataModel("minecraft:block/slab/cobbled_basalt/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_COBBLE_LIMESTONE, loadDataModel("minecraft:block/slab/cobbled_limestone/lower"),loadDataModel("minecraft:block/slab/cobbled_limestone/upper"),loadDataModel("minecraft:block/slab/cobbled_limestone/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_COBBLE_GRANITE, loadDataModel("minecraft:block/slab/cobbled_granite/lower"),loadDataModel("minecraft:block/slab/cobbled_granite/upper"),loadDataModel("minecraft:block/slab/cobbled_granite/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_BRICK_BASALT, loadDataModel("minecraft:block/slab/brick_basalt/lower"),loadDataModel("minecraft:block/slab/brick_basalt/upper"),loadDataModel("minecraft:block/slab/brick_basalt/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_BRICK_LIMESTONE, loadDataModel("minecraft:block/slab/brick_limestone/lower"),loadDataModel("minecraft:block/slab/brick_limestone/upper"),loadDataModel("minecraft:block/slab/brick_limestone/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_BRICK_GRANITE, loadDataModel("minecraft:block/slab/brick_granite/lower"),loadDataModel("minecraft:block/slab/brick_granite/upper"),loadDataModel("minecraft:block/slab/brick_granite/full")));
        // The painted slab sits in the middle of the stone slabs and takes only the block, unlike
        // its neighbours, which pass three loaded halves each.
        addDispatch(new BlockModelGenericSlabPainted(Blocks.SLAB_PLANKS_PAINTED));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_BRICK_SLATE, loadDataModel("minecraft:block/slab/brick_slate/lower"),loadDataModel("minecraft:block/slab/brick_slate/upper"),loadDataModel("minecraft:block/slab/brick_slate/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_BRICK_STONE, loadDataModel("minecraft:block/slab/brick_stone/lower"),loadDataModel("minecraft:block/slab/brick_stone/upper"),loadDataModel("minecraft:block/slab/brick_stone/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_GRANITE_POLISHED, loadDataModel("minecraft:block/slab/polished_granite/lower"),loadDataModel("minecraft:block/slab/polished_granite/upper"),loadDataModel("minecraft:block/slab/polished_granite/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_LIMESTONE_POLISHED, loadDataModel("minecraft:block/slab/polished_limestone/lower"),loadDataModel("minecraft:block/slab/polished_limestone/upper"),loadDataModel("minecraft:block/slab/polished_limestone/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_BASALT_POLISHED, loadDataModel("minecraft:block/slab/polished_basalt/lower"),loadDataModel("minecraft:block/slab/polished_basalt/upper"),loadDataModel("minecraft:block/slab/polished_basalt/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_PERMAFROST_POLISHED, loadDataModel("minecraft:block/slab/polished_permafrost/lower"),loadDataModel("minecraft:block/slab/polished_permafrost/upper"),loadDataModel("minecraft:block/slab/polished_permafrost/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_COBBLE_PERMAFROST, loadDataModel("minecraft:block/slab/cobbled_permafrost/lower"),loadDataModel("minecraft:block/slab/cobbled_permafrost/upper"),loadDataModel("minecraft:block/slab/cobbled_permafrost/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_BRICK_SANDSTONE, loadDataModel("minecraft:block/slab/brick_sandstone/lower"),loadDataModel("minecraft:block/slab/brick_sandstone/upper"),loadDataModel("minecraft:block/slab/brick_sandstone/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_BRICK_PERMAFROST, loadDataModel("minecraft:block/slab/brick_permafrost/lower"),loadDataModel("minecraft:block/slab/brick_permafrost/upper"),loadDataModel("minecraft:block/slab/brick_permafrost/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_BRICK_IRON, loadDataModel("minecraft:block/slab/brick_iron/lower"),loadDataModel("minecraft:block/slab/brick_iron/upper"),loadDataModel("minecraft:block/slab/brick_iron/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_BRICK_GOLD, loadDataModel("minecraft:block/slab/brick_gold/lower"),loadDataModel("minecraft:block/slab/brick_gold/upper"),loadDataModel("minecraft:block/slab/brick_gold/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_BRICK_STEEL, loadDataModel("minecraft:block/slab/brick_steel/lower"),loadDataModel("minecraft:block/slab/brick_steel/upper"),loadDataModel("minecraft:block/slab/brick_steel/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_BRICK_LAPIS, loadDataModel("minecraft:block/slab/brick_lapis/lower"),loadDataModel("minecraft:block/slab/brick_lapis/upper"),loadDataModel("minecraft:block/slab/brick_lapis/full")));

        // Stairs take a single data model each, loaded from stairs/<material>, unlike the
        // three-part slabs above. The painted stair entry in this group again takes only the
        // block.
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_PLANKS_OAK, loadDataModel("minecraft:block/stairs/planks/oak")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_COBBLE_STONE, loadDataModel("minecraft:block/stairs/cobbled_stone")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_BRICK_STONE_POLISHED, loadDataModel("minecraft:block/stairs/brick_stone_polished")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_BRICK_MARBLE, loadDataModel("minecraft:block/stairs/brick_marble")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_COBBLE_BASALT, loadDataModel("minecraft:block/stairs/cobbled_basalt")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_COBBLE_LIMESTONE, loadDataModel("minecraft:block/stairs/cobbled_limestone")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_COBBLE_GRANITE, loadDataModel("minecraft:block/stairs/cobbled_granite")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_BRICK_BASALT, loadDataModel("minecraft:block/stairs/brick_basalt")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_BRICK_LIMESTONE, loadDataModel("minecraft:block/stairs/brick_limestone")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_BRICK_GRANITE, loadDataModel("minecraft:block/stairs/brick_granite")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_BRICK_CLAY, loadDataModel("minecraft:block/stairs/brick_clay")));
        addDispatch(new BlockModelGenericStairsPainted(Blocks.STAIRS_PLANKS_PAINTED));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_BRICK_SLATE, loadDataModel("minecraft:block/stairs/brick_slate")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_BRICK_STONE, loadDataModel("minecraft:block/stairs/brick_stone")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_SANDSTONE, loadDataModel("minecraft:block/stairs/sandstone")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_COBBLE_PERMAFROST, loadDataModel("minecraft:block/stairs/cobbled_permafrost")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_BRICK_SANDSTONE, loadDataModel("minecraft:block/stairs/brick_sandstone")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_BRICK_PERMAFROST, loadDataModel("minecraft:block/stairs/brick_permafrost")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_BRICK_IRON, loadDataModel("minecraft:block/stairs/brick_iron")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_BRICK_GOLD, loadDataModel("minecraft:block/stairs/brick_gold")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_BRICK_STEEL, loadDataModel("minecraft:block/stairs/brick_steel")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_BRICK_LAPIS, loadDataModel("minecraft:block/stairs/brick_lapis")));

        addDispatch(new BlockModelGeneric(Blocks.OBSIDIAN, loadDataModel("minecraft:block/obsidian") ));
        // Glass models take an id prefix ending in a slash and one texture set for all faces. Only
        // the tinted variant also selects render layer 1, the layer the water entries use. Clear
        // glass makes no onRenderLayer call.
        addDispatch(new BlockModelGlass(Blocks.GLASS, "minecraft:block/glass/").setAllTextures("minecraft:block/glass"));
        addDispatch(new BlockModelGlass(Blocks.GLASS_TINTED, "minecraft:block/glass_tinted/").onRenderLayer(1).setAllTextures("minecraft:block/glass_tinted"));
        // Steel glass and ice are the entries given forceCullSelf(true), and both use
        // BlockModelGeneric with a loaded data model. Permafrost ice further down is not given
        // this setting.
        addDispatch(new BlockModelGeneric(Blocks.GLASS_STEEL, loadDataModel("minecraft:block/glass_steel") ).forceCullSelf(true));

        // Grass has its own class built from the block alone, while the retro and scorched grasses
        // and the dirt path use the plain generic path with their own data ids.
        addDispatch(new BlockModelGenericGrass(Blocks.GRASS));
        addDispatch(new BlockModelGeneric(Blocks.GRASS_RETRO, loadDataModel("minecraft:block/grass_retro") ));
        addDispatch(new BlockModelGeneric(Blocks.GRASS_SCORCHED, loadDataModel("minecraft:block/grass_scorched") ));
        addDispatch(new BlockModelGeneric(Blocks.PATH_DIRT, loadDataModel("minecraft:block/grass_path") ));
        addDispatch(new BlockModelGeneric(Blocks.DIRT, loadDataModel("minecraft:block/dirt") ));
        addDispatch(new BlockModelGeneric(Blocks.DIRT_SCORCHED, loadDataModel("minecraft:block/dirt_scorched") ));
        addDispatch(new BlockModelGeneric(Blocks.DIRT_SCORCHED_RICH, loadDataModel("minecraft:block/dirt_scorched_rich") ));
        addDispatch(new BlockModelGeneric(Blocks.MUD, loadDataModel("minecraft:block/mud") ));
        addDispatch(new BlockModelGeneric(Blocks.MUD_BAKED, loadDataModel("minecraft:block/mud_baked") ));
        addDispatch(new BlockModelGeneric(Blocks.SPONGE_DRY, loadDataModel("minecraft:block/sponge") ));
        addDispatch(new BlockModelGeneric(Blocks.SPONGE_WET, loadDataModel("minecraft:block/sponge_wet") ));
        addDispatch(new BlockModelGeneric(Blocks.PUMICE_DRY, loadDataModel("minecraft:block/pumice") ));
        addDispatch(new BlockModelGeneric(Blocks.PUMICE_WET, loadDataModel("minecraft:block/pumice_wet") ));
        addDispatch(new BlockModelGeneric(Blocks.MOSS_STONE, loadDataModel("minecraft:block/stone_mossy") ));
        addDispatch(new BlockModelGeneric(Blocks.MOSS_BASALT, loadDataModel("minecraft:block/basalt_mossy") ));
        addDispatch(new BlockModelGeneric(Blocks.MOSS_LIMESTONE, loadDataModel("minecraft:block/limestone_mossy") ));
        addDispatch(new BlockModelGeneric(Blocks.MOSS_GRANITE, loadDataModel("minecraft:block/granite_mossy") ));
        addDispatch(new BlockModelGeneric(Blocks.SAND, loadDataModel("minecraft:block/sand") ));
        addDispatch(new BlockModelGeneric(Blocks.GRAVEL, loadDataModel("minecraft:block/gravel") ));
        addDispatch(new BlockModelGeneric(Blocks.SULFUR, loadDataModel("minecraft:block/sulfur") ));
        addDispatch(new BlockModelGeneric(Blocks.BEDROCK, loadDataModel("minecraft:block/bedrock") ));
        // BONESHALE is the only block here that uses BlockModelGenericFullyRotatable.
        addDispatch(new BlockModelGenericFullyRotatable(Blocks.BONESHALE, loadDataModel("minecraft:block/bone_shale") ));

        // Texture calls apply in chain order. setAllTextures first gives every face the flowing
        // texture, and setTex then overwrites only TOP with the still texture; reversing the two
        // calls would leave the top flowing as well. Flowing water also selects render layer 1.
        addDispatch(new BlockModelFluid(Blocks.FLUID_WATER_FLOWING).onRenderLayer(1).setAllTextures("minecraft:block/water_flowing").setTex("minecraft:block/water_still", Side.TOP));
        // Still water names its faces explicitly instead: TOP and BOTTOM get the still texture and
        // the four horizontal sides get the flowing one. It keeps the same render layer 1 as
        // flowing water.
        addDispatch(new BlockModelFluid(Blocks.FLUID_WATER_STILL).onRenderLayer(1).setTex("minecraft:block/water_still", Side.TOP, Side.BOTTOM).setTex("minecraft:block/water_flowing", Side.NORTH, Side.EAST, Side.SOUTH, Side.WEST));
        // Lava mirrors the water pair face for face but makes no onRenderLayer call, so both lava
        // entries stay on whatever layer the fluid model uses unless told otherwise.
        addDispatch(new BlockModelFluid(Blocks.FLUID_LAVA_FLOWING).setAllTextures("minecraft:block/lava_flowing").setTex("minecraft:block/lava_still", Side.TOP));
        addDispatch(new BlockModelFluid(Blocks.FLUID_LAVA_STILL).setTex("minecraft:block/lava_still", Side.TOP, Side.BOTTOM).setTex("minecraft:block/lava_flowing", Side.NORTH, Side.EAST, Side.SOUTH, Side.WEST));

        // Logs use BlockModelGenericAxis with one data model per wood type, under log/<wood>,
        // including mossy oak.
        addDispatch(new BlockModelGenericAxis(Blocks.LOG_OAK, loadDataModel("minecraft:block/log/oak") ));
        addDispatch(new BlockModelGenericAxis(Blocks.LOG_PINE, loadDataModel("minecraft:block/log/pine") ));
        addDispatch(new BlockModelGenericAxis(Blocks.LOG_BIRCH, loadDataModel("minecraft:block/log/birch") ));
        addDispatch(new BlockModelGenericAxis(Blocks.LOG_CHERRY, loadDataModel("minecraft:block/log/cherry") ));
        addDispatch(new BlockModelGenericAxis(Blocks.LOG_EUCALYPTUS, loadDataModel("minecraft:block/log/eucalyptus") ));
        addDispatch(new BlockModelGenericAxis(Blocks.LOG_OAK_MOSSY, loadDataModel("minecraft:block/log/oak_mossy") ));
        addDispatch(new BlockModelGenericAxis(Blocks.LOG_THORN, loadDataModel("minecraft:block/log/thorn") ));
        addDispatch(new BlockModelGenericAxis(Blocks.LOG_PALM, loadDataModel("minecraft:block/log/palm") ));

        // Ordinary leaves pass an id prefix to BlockModelGenericLeaves, while flowering cherry and
        // cacao leaves have their own classes built from the block alone.
        addDispatch(new BlockModelGenericLeaves(Blocks.LEAVES_OAK, "minecraft:block/leaves/oak"));
        addDispatch(new BlockModelGenericLeaves(Blocks.LEAVES_OAK_RETRO, "minecraft:block/leaves/oak_retro"));
        addDispatch(new BlockModelGenericLeaves(Blocks.LEAVES_PINE, "minecraft:block/leaves/pine"));
        addDispatch(new BlockModelGenericLeaves(Blocks.LEAVES_BIRCH, "minecraft:block/leaves/birch"));
        addDispatch(new BlockModelGenericLeaves(Blocks.LEAVES_CHERRY, "minecraft:block/leaves/cherry"));
        addDispatch(new BlockModelGenericLeaves(Blocks.LEAVES_EUCALYPTUS, "minecraft:block/leaves/eucalyptus"));
        addDispatch(new BlockModelGenericLeaves(Blocks.LEAVES_SHRUB, "minecraft:block/leaves/shrub"));
        addDispatch(new BlockModelGenericLeavesCherryFlowering(Blocks.LEAVES_CHERRY_FLOWERING));
        addDispatch(new BlockModelGenericLeavesCacao(Blocks.LEAVES_CACAO));
        addDispatch(new BlockModelGenericLeaves(Blocks.LEAVES_THORN, "minecraft:block/leaves/thorn"));
        addDispatch(new BlockModelGenericLeaves(Blocks.LEAVES_PALM, "minecraft:block/leaves/palm"));

        // Saplings use the plain generic model plus render3D(false), with one data model per tree
        // type under sapling/<type>. This covers cacao too, even though its leaves use a special
        // class.
        addDispatch(new BlockModelGeneric(Blocks.SAPLING_OAK, loadDataModel("minecraft:block/sapling/oak") ).render3D(false));
        addDispatch(new BlockModelGeneric(Blocks.SAPLING_OAK_RETRO, loadDataModel("minecraft:block/sapling/oak_retro") ).render3D(false));
        addDispatch(new BlockModelGeneric(Blocks.SAPLING_PINE, loadDataModel("minecraft:block/sapling/pine") ).render3D(false));
        addDispatch(new BlockModelGeneric(Blocks.SAPLING_BIRCH, loadDataModel("minecraft:block/sapling/birch") ).render3D(false));
        addDispatch(new BlockModelGeneric(Blocks.SAPLING_CHERRY, loadDataModel("minecraft:block/sapling/cherry") ).render3D(false));
        addDispatch(new BlockModelGeneric(Blocks.SAPLING_EUCALYPTUS, loadDataModel("minecraft:block/sapling/eucalyptus") ).render3D(false));
        addDispatch(new BlockModelGeneric(Blocks.SAPLING_SHRUB, loadDataModel("minecraft:block/sapling/shrub") ).render3D(false));
        addDispatch(new BlockModelGeneric(Blocks.SAPLING_CACAO, loadDataModel("minecraft:block/sapling/cacao") ).render3D(false));
        addDispatch(new BlockModelGeneric(Blocks.SAPLING_THORN, loadDataModel("minecraft:block/sapling/thorn") ).render3D(false));
        addDispatch(new BlockModelGeneric(Blocks.SAPLING_PALM, loadDataModel("minecraft:block/sapling/palm") ).render3D(false));

        // Tall grass, fern and spinifex use BlockModelGenericShifted, whereas the dead bush, algae
        // and mushrooms beside them use plain BlockModelGeneric. All of them set render3D(false).
        addDispatch(new BlockModelGenericShifted(Blocks.TALLGRASS, loadDataModel("minecraft:block/tallgrass")).render3D(false));
        addDispatch(new BlockModelGenericShifted(Blocks.TALLGRASS_FERN, loadDataModel("minecraft:block/fern")).render3D(false));
        addDispatch(new BlockModelGeneric(Blocks.DEADBUSH, loadDataModel("minecraft:block/deadbush")).render3D(false));
        addDispatch(new BlockModelGenericShifted(Blocks.SPINIFEX, loadDataModel("minecraft:block/spinifex")).render3D(false));
        addDispatch(new BlockModelGeneric(Blocks.ALGAE, loadDataModel("minecraft:block/algae")).render3D(false));
        // Flowers pass an id prefix ending in a slash to BlockModelGenericFlowerStackable. The
        // light blue flower's prefix is spelled lightblue, without an underscore, unlike its block
        // constant.
        addDispatch(new BlockModelGenericFlowerStackable(Blocks.FLOWER_YELLOW, "minecraft:block/flower_yellow/").render3D(false));
        addDispatch(new BlockModelGenericFlowerStackable(Blocks.FLOWER_RED, "minecraft:block/flower_red/").render3D(false));
        addDispatch(new BlockModelGenericFlowerStackable(Blocks.FLOWER_PINK, "minecraft:block/flower_pink/").render3D(false));
        addDispatch(new BlockModelGenericFlowerStackable(Blocks.FLOWER_PURPLE, "minecraft:block/flower_purple/").render3D(false));
        addDispatch(new BlockModelGenericFlowerStackable(Blocks.FLOWER_LIGHT_BLUE, "minecraft:block/flower_lightblue/").render3D(false));
        addDispatch(new BlockModelGenericFlowerStackable(Blocks.FLOWER_ORANGE, "minecraft:block/flower_orange/").render3D(false));
        addDispatch(new BlockModelGeneric(Blocks.MUSHROOM_BROWN, loadDataModel("minecraft:block/mushroom_brown")).render3D(false));
        addDispatch(new BlockModelGeneric(Blocks.MUSHROOM_RED, loadDataModel("minecraft:block/mushroom_red")).render3D(false));

        // Ore ids follow ore/<mineral>/<host>, with five hosts for each overworld mineral: stone,
        // basalt, limestone, granite and permafrost. Adding a host stone therefore means one new
        // line per mineral, each registered under its own block.
        addDispatch(new BlockModelGeneric(Blocks.ORE_COAL_STONE, loadDataModel("minecraft:block/ore/coal/stone") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_COAL_BASALT, loadDataModel("minecraft:block/ore/coal/basalt") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_COAL_LIMESTONE, loadDataModel("minecraft:block/ore/coal/limestone") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_COAL_GRANITE, loadDataModel("minecraft:block/ore/coal/granite") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_COAL_PERMAFROST, loadDataModel("minecraft:block/ore/coal/permafrost") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_IRON_STONE, loadDataModel("minecraft:block/ore/iron/stone") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_IRON_BASALT, loadDataModel("minecraft:block/ore/iron/basalt") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_IRON_LIMESTONE, loadDataModel("minecraft:block/ore/iron/limestone") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_IRON_GRANITE, loadDataModel("minecraft:block/ore/iron/granite") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_IRON_PERMAFROST, loadDataModel("minecraft:block/ore/iron/permafrost") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_GOLD_STONE, loadDataModel("minecraft:block/ore/gold/stone") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_GOLD_BASALT, loadDataModel("minecraft:block/ore/gold/basalt") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_GOLD_LIMESTONE, loadDataModel("minecraft:block/ore/gold/limestone") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_GOLD_GRANITE, loadDataModel("minecraft:block/ore/gold/granite") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_GOLD_PERMAFROST, loadDataModel("minecraft:block/ore/gold/permafrost") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_LAPIS_STONE, loadDataModel("minecraft:block/ore/lapis/stone") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_LAPIS_BASALT, loadDataModel("minecraft:block/ore/lapis/basalt") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_LAPIS_LIMESTONE, loadDataModel("minecraft:block/ore/lapis/limestone") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_LAPIS_GRANITE, loadDataModel("minecraft:block/ore/lapis/granite") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_LAPIS_PERMAFROST, loadDataModel("minecraft:block/ore/lapis/permafrost") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_REDSTONE_STONE, loadDataModel("minecraft:block/ore/redstone/stone") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_REDSTONE_BASALT, loadDataModel("minecraft:block/ore/redstone/basalt") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_REDSTONE_LIMESTONE, loadDataModel("minecraft:block/ore/redstone/limestone") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_REDSTONE_GRANITE, loadDataModel("minecraft:block/ore/redstone/granite") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_REDSTONE_PERMAFROST, loadDataModel("minecraft:block/ore/redstone/permafrost") ));
        // Glowing redstone ores are separate blocks with their own data. They reuse the redstone
        // ore path with an _active suffix on the host name, one line per host.
        addDispatch(new BlockModelGeneric(Blocks.ORE_REDSTONE_GLOWING_STONE, loadDataModel("minecraft:block/ore/redstone/stone_active") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_REDSTONE_GLOWING_BASALT, loadDataModel("minecraft:block/ore/redstone/basalt_active") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_REDSTONE_GLOWING_LIMESTONE, loadDataModel("minecraft:block/ore/redstone/limestone_active") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_REDSTONE_GLOWING_GRANITE, loadDataModel("minecraft:block/ore/redstone/granite_active") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_REDSTONE_GLOWING_PERMAFROST, loadDataModel("minecraft:block/ore/redstone/permafrost_active") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_DIAMOND_STONE, loadDataModel("minecraft:block/ore/diamond/stone") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_DIAMOND_BASALT, loadDataModel("minecraft:block/ore/diamond/basalt") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_DIAMOND_LIMESTONE, loadDataModel("minecraft:block/ore/diamond/limestone") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_DIAMOND_GRANITE, loadDataModel("minecraft:block/ore/diamond/granite") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_DIAMOND_PERMAFROST, loadDataModel("minecraft:block/ore/diamond/permafrost") ));
        // The crystal, its stalk and crystalline netherrack load from a nether_crystal folder.
        // Only the stalk sets render3D(false).
        addDispatch(new BlockModelGeneric(Blocks.CRYSTAL, loadDataModel("minecraft:block/nether_crystal/crystal") ));
        addDispatch(new BlockModelGeneric(Blocks.CRYSTAL_STALK, loadDataModel("minecraft:block/nether_crystal/stalk") ).render3D(false));
        addDispatch(new BlockModelGeneric(Blocks.NETHERRACK_CRYSTALLINE, loadDataModel("minecraft:block/nether_crystal/crystal_netherrack") ));
        addDispatch(new BlockModelGeneric(Blocks.ORE_NETHERCOAL_NETHERRACK, loadDataModel("minecraft:block/ore/nethercoal/netherrack") ));

        // Storage blocks use the plain generic pairing with block_<material> ids.
        addDispatch(new BlockModelGeneric(Blocks.BLOCK_COAL, loadDataModel("minecraft:block/block_coal") ));
        addDispatch(new BlockModelGeneric(Blocks.BLOCK_IRON, loadDataModel("minecraft:block/block_iron") ));
        addDispatch(new BlockModelGeneric(Blocks.BLOCK_GOLD, loadDataModel("minecraft:block/block_gold") ));
        addDispatch(new BlockModelGeneric(Blocks.BLOCK_LAPIS, loadDataModel("minecraft:block/block_lapis") ));
        addDispatch(new BlockModelGeneric(Blocks.BLOCK_REDSTONE, loadDataModel("minecraft:block/block_redstone") ));
        addDispatch(new BlockModelGeneric(Blocks.BLOCK_DIAMOND, loadDataModel("minecraft:block/block_diamond") ));
        addDispatch(new BlockModelGeneric(Blocks.BLOCK_NETHER_COAL, loadDataModel("minecraft:block/block_nethercoal") ));
        addDispatch(new BlockModelGeneric(Blocks.BLOCK_STEEL, loadDataModel("minecraft:block/block_steel") ));
        addDispatch(new BlockModelGeneric(Blocks.BLOCK_QUARTZ, loadDataModel("minecraft:block/block_quartz") ));
        addDispatch(new BlockModelGeneric(Blocks.BLOCK_OLIVINE, loadDataModel("minecraft:block/block_olivine") ));
        addDispatch(new BlockModelGeneric(Blocks.BLOCK_CHARCOAL, loadDataModel("minecraft:block/block_charcoal") ));

        // Redstone wire has its own model class, built from the block alone and given no id.
        addDispatch(new BlockModelWireRedstone(Blocks.WIRE_REDSTONE));
        // Idle and active redstone torches are two blocks, so each needs its own registration and
        // its own id, just as the coal torch does.
        addDispatch(new BlockModelGenericTorch(Blocks.TORCH_REDSTONE_IDLE, "minecraft:block/torch_redstone_idle").render3D(false));
        addDispatch(new BlockModelGenericTorch(Blocks.TORCH_REDSTONE_ACTIVE, "minecraft:block/torch_redstone_active").render3D(false));
        // Buttons pass an id prefix per material. The painted button takes only the block.
        addDispatch(new BlockModelGenericButton(Blocks.BUTTON_STONE, "minecraft:block/button/stone"));
        addDispatch(new BlockModelGenericButton(Blocks.BUTTON_PLANKS, "minecraft:block/button/planks/oak"));
        addDispatch(new BlockModelGenericButtonPainted(Blocks.BUTTON_PLANKS_PAINTED));
        // The lever's class takes only the block and no id, and the lever is still flagged
        // render3D(false).
        addDispatch(new BlockModelGenericLever(Blocks.LEVER_COBBLE_STONE).render3D(false));
        addDispatch(new BlockModelGenericPressurePlate(Blocks.PRESSURE_PLATE_STONE, "minecraft:block/pressure_plate/stone"));
        addDispatch(new BlockModelGenericPressurePlate(Blocks.PRESSURE_PLATE_PLANKS_OAK, "minecraft:block/pressure_plate/planks/oak"));
        addDispatch(new BlockModelGenericPressurePlate(Blocks.PRESSURE_PLATE_COBBLE_STONE, "minecraft:block/pressure_plate/cobbled_stone"));
        addDispatch(new BlockModelGenericPressurePlatePainted(Blocks.PRESSURE_PLATE_PLANKS_OAK_PAINTED));
        // Motion sensors use BlockModelGenericVeryRotatable, the class also used for the dispenser
        // and carved pumpkins, with separate data for the idle and active blocks.
        addDispatch(new BlockModelGenericVeryRotatable(Blocks.MOTION_SENSOR_IDLE, loadDataModel("minecraft:block/motion_sensor_idle")));
        addDispatch(new BlockModelGenericVeryRotatable(Blocks.MOTION_SENSOR_ACTIVE, loadDataModel("minecraft:block/motion_sensor_active")));
        // Idle and active repeaters share one class and take no id, but they are still two keys,
        // so both lines are needed.
        addDispatch(new BlockModelGenericRepeater(Blocks.REPEATER_IDLE));
        addDispatch(new BlockModelGenericRepeater(Blocks.REPEATER_ACTIVE));
        // Pistons pass two data models, base first and extended second. Sticky and steel bases
        // load from their own piston_sticky and piston_steel folders.
        addDispatch(new BlockModelGenericPiston(Blocks.PISTON_BASE, loadDataModel("minecraft:block/piston/base"), loadDataModel("minecraft:block/piston/extended")));
        addDispatch(new BlockModelGenericPiston(Blocks.PISTON_BASE_STICKY, loadDataModel("minecraft:block/piston_sticky/base"), loadDataModel("minecraft:block/piston_sticky/extended")));
        addDispatch(new BlockModelGenericPiston(Blocks.PISTON_BASE_STEEL, loadDataModel("minecraft:block/piston_steel/base"), loadDataModel("minecraft:block/piston_steel/extended")));
        // The moving piston gets an empty model. The cast on null selects the IconCoordinate
        // overload of setAllTextures: a bare null would also match the String overload used on the
        // signs and statues, and Java would reject the call as ambiguous.
        addDispatch(new BlockModelEmpty(Blocks.PISTON_MOVING).setAllTextures((IconCoordinate) null));
        // Each piston head block receives the same six data models in the same order: normal,
        // sticky and steel heads, then the three half-length heads. The order must match the
        // constructor's parameters.
        addDispatch(new BlockModelGenericPistonHead(Blocks.PISTON_HEAD, loadDataModel("minecraft:block/piston/head"), loadDataModel("minecraft:block/piston_sticky/head"), loadDataModel("minecraft:block/piston_steel/head"), loadDataModel("minecraft:block/piston/head_half"), loadDataModel("minecraft:block/piston_sticky/head_half"), loadDataModel("minecraft:block/piston_steel/head_half")));
        // The steel head block passes the identical six-model list, not a steel-only set, so any
        // change to the list on the previous line must be made here too.
        addDispatch(new BlockModelGenericPistonHead(Blocks.PISTON_HEAD_STEEL, loadDataModel("minecraft:block/piston/head"), loadDataModel("minecraft:block/piston_sticky/head"), loadDataModel("minecraft:block/piston_steel/head"), loadDataModel("minecraft:block/piston/head_half"), loadDataModel("minecraft:block/piston_sticky/head_half"), loadDataModel("minecraft:block/piston_steel/head_half")));
        addDispatch(new BlockModelGeneric(Blocks.NOTEBLOCK, loadDataModel("minecraft:block/noteblock") ));
        // Rails use a rail model class with one texture for all faces. The powered rail names its
        // idle texture, where the plain and detector rails name their straight one.
        addDispatch(new BlockModelRail(Blocks.RAIL).setAllTextures("minecraft:block/rail/straight"));
        addDispatch(new BlockModelRail(Blocks.RAIL_POWERED).setAllTextures("minecraft:block/rail_powered/idle"));
        addDispatch(new BlockModelRail(Blocks.RAIL_DETECTOR).setAllTextures("minecraft:block/rail_detector/straight"));
        // Spikes have their own class, built from the block alone and flagged render3D(false).
        addDispatch(new BlockModelGenericSpikes(Blocks.SPIKES).render3D(false));


        // The dispenser uses the very rotatable class with a loaded model, while the netherrack
        // activator has its own class taking only the block.
        addDispatch(new BlockModelGenericVeryRotatable(Blocks.DISPENSER_COBBLE_STONE, loadDataModel("minecraft:block/dispenser") ));
        addDispatch(new BlockModelGenericActivator(Blocks.ACTIVATOR_COBBLE_NETHERRACK));

        // Trapdoors pass an id prefix per material. The painted trapdoor takes only the block.
        addDispatch(new BlockModelGenericTrapdoor(Blocks.TRAPDOOR_PLANKS_OAK, "minecraft:block/trapdoor/planks/oak"));
        addDispatch(new BlockModelGenericTrapdoor(Blocks.TRAPDOOR_IRON, "minecraft:block/trapdoor/iron"));
        addDispatch(new BlockModelGenericTrapdoor(Blocks.TRAPDOOR_GLASS, "minecraft:block/trapdoor/glass"));
        addDispatch(new BlockModelGenericTrapdoorPainted(Blocks.TRAPDOOR_PLANKS_PAINTED));
        addDispatch(new BlockModelGenericTrapdoor(Blocks.TRAPDOOR_STEEL, "minecraft:block/trapdoor/steel"));

        addDispatch(new BlockModelGeneric(Blocks.TNT, loadDataModel("minecraft:block/tnt") ));

        // Each door is two blocks, bottom and top, registered separately with the same id and a
        // flag that is true for the bottom half and false for the top. Swapping the flag would
        // give each half the other half's setting.
        addDispatch(new BlockModelGenericDoor(Blocks.DOOR_PLANKS_OAK_BOTTOM, "minecraft:block/door/planks/oak",true));
        addDispatch(new BlockModelGenericDoor(Blocks.DOOR_PLANKS_OAK_TOP, "minecraft:block/door/planks/oak",false));
        addDispatch(new BlockModelGenericDoor(Blocks.DOOR_IRON_BOTTOM, "minecraft:block/door/iron",true));
        addDispatch(new BlockModelGenericDoor(Blocks.DOOR_IRON_TOP, "minecraft:block/door/iron",false));
        // Painted doors follow the same bottom and top pairing and flag as the other doors, but
        // take no id.
        addDispatch(new BlockModelGenericDoorPainted(Blocks.DOOR_PLANKS_PAINTED_BOTTOM,true));
        addDispatch(new BlockModelGenericDoorPainted(Blocks.DOOR_PLANKS_PAINTED_TOP,false));
        addDispatch(new BlockModelGenericDoor(Blocks.DOOR_GLASS_BOTTOM, "minecraft:block/door/glass",true));
        addDispatch(new BlockModelGenericDoor(Blocks.DOOR_GLASS_TOP, "minecraft:block/door/glass",false));
        addDispatch(new BlockModelGenericDoor(Blocks.DOOR_STEEL_BOTTOM, "minecraft:block/door/steel",true));
        addDispatch(new BlockModelGenericDoor(Blocks.DOOR_STEEL_TOP, "minecraft:block/door/steel",false));

        // Mesh blocks and the seat use the plain generic pairing, while the bed has its own class
        // built from the block alone.
        addDispatch(new BlockModelGeneric(Blocks.MESH, loadDataModel("minecraft:block/mesh") ));
        addDispatch(new BlockModelGeneric(Blocks.MESH_GOLD, loadDataModel("minecraft:block/mesh_gold") ));
        addDispatch(new BlockModelGenericBed(Blocks.BED));
        addDispatch(new BlockModelGeneric(Blocks.SEAT, loadDataModel("minecraft:block/seat") ));
        // The cobweb uses the crossed squares model with one texture set for all faces.
        addDispatch(new BlockModelCrossedSquares(Blocks.COBWEB).setAllTextures("minecraft:block/cobweb"));
        // Fire uses BlockModelFire with one texture; cold fire further down uses the same class
        // with its own texture.
        addDispatch(new BlockModelFire(Blocks.FIRE).setAllTextures("minecraft:block/fire"));

        // The inactive and active braziers load the same brazier data. They differ only in the
        // model class, the plain generic one against BlockModelGenericBrazier.
        addDispatch(new BlockModelGeneric(Blocks.BRAZIER_INACTIVE, loadDataModel("minecraft:block/brazier") ));
        addDispatch(new BlockModelGenericBrazier(Blocks.BRAZIER_ACTIVE, loadDataModel("minecraft:block/brazier") ));
        addDispatch(new BlockModelFire(Blocks.FIRE_COLD).setAllTextures("minecraft:block/fire_cold"));

        // Active and deactivated spawners are separate blocks, each with its own data model.
        addDispatch(new BlockModelGeneric(Blocks.MOBSPAWNER, loadDataModel("minecraft:block/mobspawner")));
        addDispatch(new BlockModelGeneric(Blocks.MOBSPAWNER_DEACTIVATED, loadDataModel("minecraft:block/mobspawner_deactivated")));

        addDispatch(new BlockModelGeneric(Blocks.WORKBENCH, loadDataModel("minecraft:block/workbench")));
        // Furnaces pass one id prefix per block. That makes four registrations for two furnace
        // kinds, since the idle and active states are separate blocks.
        addDispatch(new BlockModelGenericFurnace(Blocks.FURNACE_STONE_IDLE, "minecraft:block/furnace_stone/idle"));
        addDispatch(new BlockModelGenericFurnace(Blocks.FURNACE_STONE_ACTIVE, "minecraft:block/furnace_stone/active"));
        addDispatch(new BlockModelGenericFurnace(Blocks.FURNACE_BLAST_IDLE, "minecraft:block/furnace_blast/idle"));
        addDispatch(new BlockModelGenericFurnace(Blocks.FURNACE_BLAST_ACTIVE, "minecraft:block/furnace_blast/active"));

        // Idle and active trommels use BlockModelGenericRotatable with separate data, the same
        // class as the ladder.
        addDispatch(new BlockModelGenericRotatable(Blocks.TROMMEL_IDLE, loadDataModel("minecraft:block/trommel")));
        addDispatch(new BlockModelGenericRotatable(Blocks.TROMMEL_ACTIVE, loadDataModel("minecraft:block/trommel_active")));

        // The plain and painted legacy chests both load chest/legacy through plain
        // BlockModelGeneric.
        addDispatch(new BlockModelGeneric(Blocks.CHEST_LEGACY, loadDataModel("minecraft:block/chest/legacy") ));
        addDispatch(new BlockModelGeneric(Blocks.CHEST_LEGACY_PAINTED, loadDataModel("minecraft:block/chest/legacy") ));
        // Oak chests take three data models in the order single, left, right. The painted chest on
        // the next line takes only the block.
        addDispatch(new BlockModelGenericChest(Blocks.CHEST_PLANKS_OAK, loadDataModel("minecraft:block/chest/single/planks"), loadDataModel("minecraft:block/chest/left/planks"), loadDataModel("minecraft:block/chest/right/planks") ));
        addDispatch(new BlockModelGenericChestPainted(Blocks.CHEST_PLANKS_OAK_PAINTED));

        // Wheat and pumpkin crops and dirt farmland each have their own class, built from the
        // block alone.
        addDispatch(new BlockModelGenericCropsWheat(Blocks.CROPS_WHEAT));
        addDispatch(new BlockModelGenericCropsPumpkin(Blocks.CROPS_PUMPKIN));
        addDispatch(new BlockModelGenericFarmland(Blocks.FARMLAND_DIRT));

        // The signs and the flag register BlockModelEmpty with the oak planks texture set on all
        // faces. The painted signs use BlockModelSignPainted with the same oak planks texture.
        addDispatch(new BlockModelEmpty(Blocks.SIGN_POST_PLANKS_OAK).setAllTextures("minecraft:block/planks/oak"));
        addDispatch(new BlockModelEmpty(Blocks.SIGN_WALL_PLANKS_OAK).setAllTextures("minecraft:block/planks/oak"));
        addDispatch(new BlockModelEmpty(Blocks.FLAG).setAllTextures("minecraft:block/planks/oak"));
        addDispatch(new BlockModelSignPainted(Blocks.SIGN_POST_PLANKS_OAK_PAINTED).setAllTextures("minecraft:block/planks/oak"));
        addDispatch(new BlockModelSignPainted(Blocks.SIGN_WALL_PLANKS_OAK_PAINTED).setAllTextures("minecraft:block/planks/oak"));

        // Layers pass one id each, for snow, oak leaves, slate and ash.
        addDispatch(new BlockModelGenericLayer(Blocks.LAYER_SNOW, "minecraft:block/layer/snow"));
        addDispatch(new BlockModelGenericLayer(Blocks.LAYER_LEAVES_OAK, "minecraft:block/layer/leaves_oak"));
        addDispatch(new BlockModelGenericLayer(Blocks.LAYER_SLATE, "minecraft:block/layer/slate"));
        addDispatch(new BlockModelGenericLayer(Blocks.LAYER_ASH, "minecraft:block/layer/ash"));

        // Ice is given forceCullSelf(true), like steel glass, while permafrost ice next to it
        // keeps the plain setup.
        addDispatch(new BlockModelGeneric(Blocks.ICE, loadDataModel("minecraft:block/ice") ).forceCullSelf(true));
        addDispatch(new BlockModelGeneric(Blocks.PERMAICE, loadDataModel("minecraft:block/permaice") ));
        addDispatch(new BlockModelGeneric(Blocks.BLOCK_SNOW, loadDataModel("minecraft:block/block_snow") ));
        addDispatch(new BlockModelGeneric(Blocks.BLOCK_ASH, loadDataModel("minecraft:block/block_ash") ));
        addDispatch(new BlockModelGeneric(Blocks.CACTUS, loadDataModel("minecraft:block/cactus") ));
        addDispatch(new BlockModelGeneric(Blocks.BLOCK_CLAY, loadDataModel("minecraft:block/block_clay") ));
        addDispatch(new BlockModelGeneric(Blocks.SUGARCANE, loadDataModel("minecraft:block/sugarcane") ));
        // Sugarcane blocks and baked sugarcane blocks use the axis class, while the sugarcane
        // plant above them uses the plain generic model.
        addDispatch(new BlockModelGenericAxis(Blocks.BLOCK_SUGARCANE, loadDataModel("minecraft:block/block_sugarcane") ));
        addDispatch(new BlockModelGenericAxis(Blocks.BLOCK_SUGARCANE_BAKED, loadDataModel("minecraft:block/block_baked_sugarcane") ));
        addDispatch(new BlockModelGeneric(Blocks.JUKEBOX, loadDataModel("minecraft:block/jukebox") ));

        // The plain pumpkin uses the generic model, while the carved idle, carved active and
        // redstone pumpkins use the very rotatable class with their own data.
        addDispatch(new BlockModelGeneric(Blocks.PUMPKIN, loadDataModel("minecraft:block/pumpkin") ));
        addDispatch(new BlockModelGenericVeryRotatable(Blocks.PUMPKIN_CARVED_IDLE, loadDataModel("minecraft:block/pumpkin_carved") ));
        addDispatch(new BlockModelGenericVeryRotatable(Blocks.PUMPKIN_CARVED_ACTIVE, loadDataModel("minecraft:block/pumpkin_carved_lit") ));
        addDispatch(new BlockModelGenericVeryRotatable(Blocks.PUMPKIN_REDSTONE, loadDataModel("minecraft:block/pumpkin_redstone") ));

        // Netherrack blocks, slabs and stairs follow the same patterns as the stone ones earlier:
        // slabs load lower, upper and full from one prefix, and stairs load one model.
        addDispatch(new BlockModelGeneric(Blocks.COBBLE_NETHERRACK, loadDataModel("minecraft:block/cobbled_netherrack/normal") ));
        addDispatch(new BlockModelGeneric(Blocks.COBBLE_NETHERRACK_IGNEOUS, loadDataModel("minecraft:block/cobbled_netherrack/igneous") ));
        addDispatch(new BlockModelGeneric(Blocks.COBBLE_NETHERRACK_MOSSY, loadDataModel("minecraft:block/cobbled_netherrack/mossy") ));
        addDispatch(new BlockModelGeneric(Blocks.NETHERRACK, loadDataModel("minecraft:block/netherrack") ));
        addDispatch(new BlockModelGeneric(Blocks.BRICK_NETHERRACK, loadDataModel("minecraft:block/brick_netherrack") ));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_NETHERRACK_POLISHED,loadDataModel("minecraft:block/slab/polished_netherrack/lower"), loadDataModel("minecraft:block/slab/polished_netherrack/upper"), loadDataModel("minecraft:block/slab/polished_netherrack/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_COBBLE_NETHERRACK,loadDataModel("minecraft:block/slab/cobbled_netherrack/lower"), loadDataModel("minecraft:block/slab/cobbled_netherrack/upper"), loadDataModel("minecraft:block/slab/cobbled_netherrack/full")));
        addDispatch(new BlockModelGenericSlab(Blocks.SLAB_BRICK_NETHERRACK,loadDataModel("minecraft:block/slab/brick_netherrack/lower"), loadDataModel("minecraft:block/slab/brick_netherrack/upper"), loadDataModel("minecraft:block/slab/brick_netherrack/full")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_COBBLE_NETHERRACK, loadDataModel("minecraft:block/stairs/cobbled_netherrack")));
        addDispatch(new BlockModelGenericStairs(Blocks.STAIRS_BRICK_NETHERRACK, loadDataModel("minecraft:block/stairs/brick_netherrack")));
        addDispatch(new BlockModelGeneric(Blocks.SOULSAND, loadDataModel("minecraft:block/soulsand") ));
        addDispatch(new BlockModelGeneric(Blocks.SOULSCHIST, loadDataModel("minecraft:block/soulschist") ));
        addDispatch(new BlockModelGeneric(Blocks.GLOWSTONE, loadDataModel("minecraft:block/glowstone") ));
        // Portals pass an id prefix ending in a slash, one for the nether portal and one for the
        // drift portal.
        addDispatch(new BlockModelGenericPortal(Blocks.PORTAL_NETHER, "minecraft:block/portal_nether/"));
        addDispatch(new BlockModelGenericPortal(Blocks.PORTAL_DRIFT, "minecraft:block/portal_drift/"));

        // Cake and pumpkin pie each have their own class, built from the block alone.
        addDispatch(new BlockModelGenericCake(Blocks.CAKE));
        addDispatch(new BlockModelGenericPie(Blocks.PUMPKIN_PIE));

        // Each lamp gets two pattern strings that carry a %s slot. Idle lamps pass an idle pattern
        // and then an active one, while active lamps pass the active pattern twice.
        addDispatch(new BlockModelGenericLamp(Blocks.LAMP_IDLE, "minecraft:block/lamp/idle/%s", "minecraft:block/lamp/active/%s"));
        addDispatch(new BlockModelGenericLamp(Blocks.LAMP_ACTIVE, "minecraft:block/lamp/active/%s", "minecraft:block/lamp/active/%s"));
        // The inverted lamps repeat that scheme with the idle_inverted and active_inverted
        // folders.
        addDispatch(new BlockModelGenericLamp(Blocks.LAMP_INVERTED_IDLE, "minecraft:block/lamp/idle_inverted/%s", "minecraft:block/lamp/active_inverted/%s"));
        addDispatch(new BlockModelGenericLamp(Blocks.LAMP_INVERTED_ACTIVE, "minecraft:block/lamp/active_inverted/%s", "minecraft:block/lamp/active_inverted/%s"));

        // Firefly lanterns take a standing and a hanging data model, in that order, with one pair
        // per colour.
        addDispatch(new BlockModelGenericLantern(Blocks.LANTERN_FIREFLY_GREEN, loadDataModel("minecraft:block/lantern_firefly/green"),loadDataModel("minecraft:block/lantern_firefly/green_hanging")));
        addDispatch(new BlockModelGenericLantern(Blocks.LANTERN_FIREFLY_BLUE, loadDataModel("minecraft:block/lantern_firefly/blue"),loadDataModel("minecraft:block/lantern_firefly/blue_hanging")));
        addDispatch(new BlockModelGenericLantern(Blocks.LANTERN_FIREFLY_ORANGE, loadDataModel("minecraft:block/lantern_firefly/orange"),loadDataModel("minecraft:block/lantern_firefly/orange_hanging")));
        addDispatch(new BlockModelGenericLantern(Blocks.LANTERN_FIREFLY_RED, loadDataModel("minecraft:block/lantern_firefly/red"),loadDataModel("minecraft:block/lantern_firefly/red_hanging")));
        // The empty glass jar has its own class, built from the block alone.
        addDispatch(new BlockModelGenericJar(Blocks.JAR_GLASS));
        // Butterfly jars reuse the lantern class but pass the same jar_butterfly data for both
        // arguments, so the standing and hanging positions get one shape. The four colours are
        // separate keys that load identical data.
        addDispatch(new BlockModelGenericLantern(Blocks.JAR_BUTTERFLY_BLUE, loadDataModel("minecraft:block/jar_butterfly"),loadDataModel("minecraft:block/jar_butterfly")));
        addDispatch(new BlockModelGenericLantern(Blocks.JAR_BUTTERFLY_ORANGE, loadDataModel("minecraft:block/jar_butterfly"),loadDataModel("minecraft:block/jar_butterfly")));
        addDispatch(new BlockModelGenericLantern(Blocks.JAR_BUTTERFLY_PINK, loadDataModel("minecraft:block/jar_butterfly"),loadDataModel("minecraft:block/jar_butterfly")));
        addDispatch(new BlockModelGenericLantern(Blocks.JAR_BUTTERFLY_SILVER, loadDataModel("minecraft:block/jar_butterfly"),loadDataModel("minecraft:block/jar_butterfly")));

        // The pebble overlay has its own class, built from the block alone.
        addDispatch(new BlockModelGenericPebbles(Blocks.OVERLAY_PEBBLES));
        // Thin fences pass an id prefix each, for chain, paper and steel.
        addDispatch(new BlockModelGenericFenceThin(Blocks.FENCE_CHAINLINK, "minecraft:block/fence_thin/chain"));
        addDispatch(new BlockModelGenericFenceThin(Blocks.FENCE_PAPER_WALL, "minecraft:block/fence_thin/paper"));
        addDispatch(new BlockModelGenericFenceThin(Blocks.FENCE_STEEL, "minecraft:block/fence_thin/steel"));

        // The basket is built from the block alone, and the paper wall uses the plain generic
        // pairing.
        addDispatch(new BlockModelGenericBasket(Blocks.BASKET));
        addDispatch(new BlockModelGeneric(Blocks.PAPER_WALL, loadDataModel("minecraft:block/paperwall") ));

        // Statues come in lower and upper halves. Each half is a separate block given an empty
        // model with its stone's texture on all faces.
        addDispatch(new BlockModelEmpty(Blocks.STATUE_STONE_LOWER).setAllTextures("minecraft:block/stone"));
        addDispatch(new BlockModelEmpty(Blocks.STATUE_STONE_UPPER).setAllTextures("minecraft:block/stone"));
        addDispatch(new BlockModelEmpty(Blocks.STATUE_BASALT_LOWER).setAllTextures("minecraft:block/basalt"));
        addDispatch(new BlockModelEmpty(Blocks.STATUE_BASALT_UPPER).setAllTextures("minecraft:block/basalt"));
        addDispatch(new BlockModelEmpty(Blocks.STATUE_LIMESTONE_LOWER).setAllTextures("minecraft:block/limestone"));
        addDispatch(new BlockModelEmpty(Blocks.STATUE_LIMESTONE_UPPER).setAllTextures("minecraft:block/limestone"));
        addDispatch(new BlockModelEmpty(Blocks.STATUE_GRANITE_LOWER).setAllTextures("minecraft:block/granite"));
        addDispatch(new BlockModelEmpty(Blocks.STATUE_GRANITE_UPPER).setAllTextures("minecraft:block/granite"));
        addDispatch(new BlockModelEmpty(Blocks.STATUE_MARBLE_LOWER).setAllTextures("minecraft:block/marble"));
        addDispatch(new BlockModelEmpty(Blocks.STATUE_MARBLE_UPPER).setAllTextures("minecraft:block/marble"));
        // The pigman statue halves reuse the marble texture rather than one of their own.
        addDispatch(new BlockModelEmpty(Blocks.STATUE_PIGMAN_LOWER).setAllTextures("minecraft:block/marble"));
        addDispatch(new BlockModelEmpty(Blocks.STATUE_PIGMAN_UPPER).setAllTextures("minecraft:block/marble"));

        // Matchers pass a folder prefix ending in a slash. The active matcher's prefix nests an
        // active folder under the idle one.
        addDispatch(new BlockModelGenericMatcher(Blocks.MATCHER, "minecraft:block/matcher/"));
        addDispatch(new BlockModelGenericMatcher(Blocks.MATCHER_ACTIVE, "minecraft:block/matcher/active/"));
    }
}
