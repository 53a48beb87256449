/* Stand-in for the host game's BlockLogic, not its code. */
package net.minecraft.core.block;

public class BlockLogic {
}
