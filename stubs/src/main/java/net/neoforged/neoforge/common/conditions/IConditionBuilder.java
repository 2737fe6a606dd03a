// Stand-in for the host (NeoForge): helpers for load conditions on generated recipes (none used here).
package net.neoforged.neoforge.common.conditions;

/**
 * Empty in this stub, unlike NeoForge, whose interface gives default helpers such as modLoaded and
 * not.
 */
public interface IConditionBuilder {
}
