/*
 * Declares a see-through glass block whose codec rebuilds it from its properties and whose shape
 * is not used when light occlusion is worked out.
 */
package net.ralsavo.betterblockz.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class ChromaGlassBlock extends TransparentBlock {
        public static final MapCodec<ChromaGlassBlock> CODEC = simpleCodec(ChromaGlassBlock::new);

        public ChromaGlassBlock(Properties properties) {
            super(properties);
        }

        @Override
        protected @NotNull MapCodec<? extends ChromaGlassBlock> codec() {
            return CODEC;
        }

        /**
         * Returning false stops light occlusion from using the block's shape.
         */
        @Override
        public boolean useShapeForLightOcclusion(@NotNull BlockState state) {
            return false;
        }
}
