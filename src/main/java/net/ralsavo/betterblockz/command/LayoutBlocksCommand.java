/*
 * Registers two admin-only commands that build or remove the mod's blocks around the command
 * source. bbz_layout places one 3x3 platform for each variant of each family in
 * ModBlocks.FAMILY_INDEX. Families go in rows along Z and variants go along X, starting two blocks
 * south of the source. bbz_clear replaces every block from ModBlocks.BLOCKS within a box around
 * the source with air. Both commands report a count in chat and return 1.
 */
package net.ralsavo.betterblockz.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.ralsavo.betterblockz.block.ModBlocks;

public class LayoutBlocksCommand {

    /**
     * Both commands require COMMANDS_ADMIN. Running bbz_layout with no argument passes an empty
     * filter, which generateLayout treats as matching every family.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {

        // /bbz_layout [family_filter]
        dispatcher.register(Commands.literal("bbz_layout")
                .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_ADMIN))
                .executes(context -> generateLayout(context.getSource(), ""))
                .then(Commands.argument("family_filter", StringArgumentType.string())
                        .executes(context -> {
                            // StringArgumentType.string() reads one word or a quoted string, so a
                            // filter containing spaces must be quoted.
                            String filter = StringArgumentType.getString(context, "family_filter");
                            return generateLayout(context.getSource(), filter);
                        })
                ));
        dispatcher.register(Commands.literal("bbz_clear")
                .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_ADMIN))
                .executes(context -> {
                    CommandSourceStack source = context.getSource();
                    ServerLevel level = source.getLevel();
                    BlockPos center = BlockPos.containing(source.getPosition());
                    // With Y limited to -5..5, the scan checks 201 * 201 * 11 = 444,411 positions.
                    int radius = 100; // 100 blocks in every direction (totaling a ~200 block wide area)
                    int count = 0;

                    // Iterate through the area to find and remove any of our custom blocks
                    for (int x = -radius; x <= radius; x++) {
                        for (int z = -radius; z <= radius; z++) {
                            // Only scan 5 blocks above and below the source height
                            for (int y = -5; y <= 5; y++) {
                                BlockPos pos = center.offset(x, y, z);
                                Block block = level.getBlockState(pos).getBlock();

                                // Check if this block is one of our custom blocks
                                if (ModBlocks.BLOCKS.getEntries().stream().anyMatch(reg -> reg.get() == block)) {
                                    // Flag 3 notifies neighbours and sends the change to clients,
                                    // the same as the layout command.
                                    level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
                                    count++;
                                }
                            }
                        }
                    }

                    // The lambda passed to sendSuccess can only capture an effectively final
                    // local, so the mutated counter is copied first.
                    int finalCount = count;
                    source.sendSuccess(() -> Component.literal("BetterBlockZ: Removed " + finalCount + " mod blocks."), true);
                    // The result is 1 even when nothing was removed.
                    return 1;
                })
        );
    }

    /**
     * Places the platforms for each family whose name passes the filter, then reports how many
     * families matched.
     */
    private static int generateLayout(CommandSourceStack source, String filter) {
        ServerLevel level = source.getLevel();
        // Start generating 2 blocks south of the source position
        BlockPos startPos = BlockPos.containing(source.getPosition()).south(2);

        int PLATFORM_SIZE = 3;
        int GAP = 1;
        // STEP is the 3-block platform plus a 1-block gap. For example, variant i = 2 starts at X
        // offset 8 and covers offsets 8 to 10.
        int STEP = PLATFORM_SIZE + GAP;

        int currentZ = 0;
        int familiesGenerated = 0;

        // Iterate through the families we tracked during registration
        for (var entry : ModBlocks.FAMILY_INDEX.entrySet()) {
            String familyName = entry.getKey();

            // Only build families whose name contains the filter
            if (!filter.isEmpty() && !familyName.toLowerCase().contains(filter.toLowerCase())) {
                continue;
            }

            List<DeferredBlock<Block>> variants = entry.getValue();

            for (int i = 0; i < variants.size(); i++) {
                Block block = variants.get(i).get();
                // currentZ grows by STEP per built family, so the k-th matching family's row sits
                // at Z offset 4k.
                BlockPos platformOrigin = startPos.offset(i * STEP, 0, currentZ);

                // Build the Platform
                for (int x = 0; x < PLATFORM_SIZE; x++) {
                    for (int z = 0; z < PLATFORM_SIZE; z++) {
                        // Flag 3: notify neighbors and send the change to clients
                        level.setBlock(platformOrigin.offset(x, 0, z), block.defaultBlockState(), 3);
                    }
                }

            }

            // Move to the next row for the next family
            currentZ += STEP;
            // A matching family with no variants still counts here and still uses up an empty row.
            familiesGenerated++;
        }

        int finalCount = familiesGenerated;
        // The count is copied into an effectively final local for the lambda, as in bbz_clear.
        source.sendSuccess(() -> Component.literal("BetterBlockZ: Generated " + finalCount + " matching families."), true);
        return 1;
    }
}
