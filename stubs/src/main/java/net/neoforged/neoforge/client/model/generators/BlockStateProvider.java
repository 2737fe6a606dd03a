// Stand-in for the host (NeoForge): generates blockstates with their block and item models.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    private final Map<Block, VariantBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        // Models made through models() / itemModels() are written when this provider runs.
        this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
        this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
            @Override
            protected void registerModels() {
            }
        };
    }

    protected abstract void registerStatesAndModels();

    public BlockModelProvider models() {
        return blockModels;
    }

    public ItemModelProvider itemModels() {
        return itemModels;
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return ResourceLocation.withDefaultNamespace(name);
    }

    public VariantBlockStateBuilder getVariantBuilder(Block block) {
        return registeredBlocks.computeIfAbsent(block, b -> new VariantBlockStateBuilder(b, key(b).toString()));
    }

    /** The block model named after the block, its one texture {@code <ns>:block/<path>} on all faces. */
    public ModelFile cubeAll(Block block) {
        ResourceLocation id = key(block);
        return models().cubeAll(id.getPath(),
                ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath()));
    }

    /** One model for every state, and the block's item model with that model as parent. */
    public void simpleBlockWithItem(Block block, ModelFile model) {
        getVariantBuilder(block).setModels("", ConfiguredModel.builder().modelFile(model).build());
        itemModels().getBuilder(key(block).getPath()).parent(model);
    }

    /** Pillar models from a side and an end texture: {@code <path>} upright, {@code <path>_horizontal} lying. */
    public void axisBlock(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) {
        String name = key(block).getPath();
        ModelFile vertical = models().withExistingParent(name, mcLoc("block/cube_column"))
                .texture("side", side).texture("end", end);
        ModelFile horizontal = models().withExistingParent(name + "_horizontal", mcLoc("block/cube_column_horizontal"))
                .texture("side", side).texture("end", end);
        axisBlock(block, vertical, horizontal);
    }

    /** The horizontal model lies along z; turned a quarter about y it lies along x. */
    public void axisBlock(RotatedPillarBlock block, ModelFile vertical, ModelFile horizontal) {
        getVariantBuilder(block).forAllStates(state -> switch (state.getValue(RotatedPillarBlock.AXIS)) {
            case Y -> ConfiguredModel.builder().modelFile(vertical).build();
            case Z -> ConfiguredModel.builder().modelFile(horizontal).rotationX(90).build();
            case X -> ConfiguredModel.builder().modelFile(horizontal).rotationX(90).rotationY(90).build();
        });
    }

    private static ResourceLocation key(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        if (id == null) {
            throw new IllegalStateException("Unregistered block " + block);
        }
        return id;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        registeredBlocks.clear();
        blockModels.clear();
        itemModels.clear();
        registerStatesAndModels();
        registeredBlocks.forEach((block, builder) -> {
            ResourceLocation id = key(block);
            DataProvider.saveStable(cache, builder.toJson(), output.getOutputFolder()
                    .resolve("assets/" + id.getNamespace() + "/blockstates/" + id.getPath() + ".json"));
        });
        blockModels.writeAll(cache);
        itemModels.writeAll(cache);
        // The futures returned by saveStable are dropped and an already completed future comes
        // back; NeoForge returns a future that completes only after the blockstate and model
        // writes finish.
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Block States for " + modid;
    }
}
