/* Stand-in for the host game's GameRuleCollection, not its code. */
package net.minecraft.core.data.gamerule;

public class GameRuleCollection {
}
