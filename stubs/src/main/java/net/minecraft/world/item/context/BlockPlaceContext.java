// Stand-in for the host (Minecraft): a use that places a block; the clicked pos is where the block goes.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos placePos;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this(player.level(), player, hand, itemStack, hitResult);
    }

    public BlockPlaceContext(UseOnContext context) {
        this(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(),
                context.getHitResult());
    }

    protected BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack itemStack,
                                BlockHitResult hitResult) {
        super(level, player, hand, itemStack, hitResult);
        // Replaceability ignores the item; Minecraft passes this context, so a slab can join a
        // slab.
        BlockPos clicked = hitResult.getBlockPos();
        // A replaceable block (air, water...) is replaced in place; otherwise the new block goes on the face.
        this.placePos = level.getBlockState(clicked).canBeReplaced() ? clicked
                : clicked.relative(hitResult.getDirection());
    }

    @Override
    public BlockPos getClickedPos() {
        return placePos;
    }

    public boolean canPlace() {
        return getLevel().getBlockState(placePos).canBeReplaced();
    }

    /** Pitch below -45 looks up, above 45 looks down; otherwise the horizontal facing. */
    public Direction getNearestLookingDirection() {
        Player player = getPlayer();
        if (player == null) {
            return Direction.NORTH;
        }
        float pitch = player.getXRot();
        if (pitch < -45.0f) {
            return Direction.UP;
        }
        if (pitch > 45.0f) {
            return Direction.DOWN;
        }
        return player.getDirection();
    }
}
