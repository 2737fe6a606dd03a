/*
 * Builds the lore lines shown on a block variant's item: an optional gold italic line for variants
 * that have their own tooltip entry, then a "Type:" line naming the behavior that the config and
 * index select.
 */
package net.ralsavo.betterblockz.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.ItemLore;
import net.ralsavo.betterblockz.datagen.BBZLangProvider;

public class ModTooltips {
    public static ItemLore buildLore(String variantId, ModBlocks.BaseConfig config, int index) {List<Component> lines = new ArrayList<>();

        // Only variants listed in the tooltip map get the extra line, so all others start directly
        // with the type line.
        if (BBZLangProvider.SPECIFIC_TOOLTIPS.containsKey(variantId)) {
            lines.add(Component.translatable("tooltip.betterblockz.specific." + variantId)
                    .withStyle(ChatFormatting.GOLD, ChatFormatting.ITALIC));
        }

        String behaviorTranslationKey = ModBlocks.getBehaviorKey(config, index);
        lines.add(Component.literal("Type: ")
                .append(Component.translatable("tooltip.betterblockz.behavior." + behaviorTranslationKey)
                .withStyle(style -> style
                        .withColor(ChatFormatting.LIGHT_PURPLE)
                        .withItalic(false))));

        return new ItemLore(lines);
    }
}
