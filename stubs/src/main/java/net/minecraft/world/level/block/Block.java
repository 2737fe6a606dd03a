// Stand-in for the host (Minecraft): a block type, its states, and the hooks the level calls on it.
package net.minecraft.world.level.block;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.annotation.Nullable;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike Minecraft, where a block has a block entity because its class implements EntityBlock,
 * this stub records such blocks in a static concurrent set that is filled through
 * markHasBlockEntity.
 */
public class Block extends BlockBehaviour implements ItemLike {
    private static final Set<Block> WITH_BLOCK_ENTITY = ConcurrentHashMap.newKeySet();

    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;
    private String descriptionId;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        this.stateDefinition = builder.create(BlockState::new);
        registerDefaultState(stateDefinition.any());
    }

    /** Host-side: marks a block whose placed states carry a block entity (e.g. the chest). */
    public static void markHasBlockEntity(Block block) {
        WITH_BLOCK_ENTITY.add(block);
    }

    /** Host-side. */
    public static boolean hasBlockEntity(Block block) {
        return WITH_BLOCK_ENTITY.contains(block);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void registerDefaultState(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState defaultBlockState() {
        return defaultState;
    }

    public StateDefinition<Block, BlockState> getStateDefinition() {
        return stateDefinition;
    }

    protected MapCodec<? extends Block> codec() {
        return simpleCodec(Block::new);
    }

    public static <B extends Block> MapCodec<B> simpleCodec(Function<BlockBehaviour.Properties, B> factory) {
        return new MapCodec<>(input -> factory.apply((BlockBehaviour.Properties) input));
    }

    /** The BlockItem made for this block, or air when it has none. */
    @Override
    public Item asItem() {
        Item item = Item.BY_BLOCK.get(this);
        if (item == null) {
            Bootstrap.bootStrap();
            item = Item.BY_BLOCK.get(this);
        }
        return item != null ? item : Items.AIR;
    }

    /** Host-side: the registry id, or null before registration. */
    @Nullable
    public ResourceLocation registryName() {
        return BuiltInRegistries.BLOCK.getKey(this);
    }

    public String getDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation id = registryName();
            if (id == null) {
                return "block.unregistered";
            }
            descriptionId = "block." + id.getNamespace() + "." + id.getPath().replace('/', '.');
        }
        return descriptionId;
    }

    public MutableComponent getName() {
        return Component.translatable(getDescriptionId());
    }

    public SoundType getSoundType(BlockState state, BlockGetter level, BlockPos pos, @Nullable Entity entity) {
        return properties.getSoundType();
    }

    /** What breaking the state drops: the block's item, if it has one. */
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos,
                                           @Nullable BlockEntity blockEntity, @Nullable Entity entity,
                                           ItemStack tool) {
        // Unlike Minecraft, which rolls the block's loot table using the level, position, block
        // entity, entity and tool, this stub ignores everything but the state and gives one stack
        // of the block's item, even when requiresCorrectToolForDrops is set and the tool is wrong.
        Item item = state.getBlock().asItem();
        return item == Items.AIR ? Collections.emptyList() : List.of(new ItemStack(item));
    }

    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState();
    }

    public float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) {
        return state.isCollisionShapeFullBlock(level, pos) ? 0.2f : 1.0f;
    }

    public boolean useShapeForLightOcclusion(BlockState state) {
        return false;
    }

    public boolean isSignalSource(BlockState state) {
        return false;
    }

    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock,
                                @Nullable Orientation orientation, boolean movedByPiston) {
    }

    /** The level calls this form; it forwards to the Orientation form, so overriding either is reached. */
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos fromPos,
                                boolean movedByPiston) {
        neighborChanged(state, level, pos, neighborBlock, (Orientation) null, movedByPiston);
    }

    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    public boolean isRandomlyTicking(BlockState state) {
        return properties.isRandomlyTicking();
    }

    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                            BlockHitResult hitResult) {
        return InteractionResult.PASS;
    }

    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
    }

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip,
                                TooltipFlag flag) {
    }

    @Override
    public String toString() {
        return "Block{" + registryName() + "}";
    }
}
