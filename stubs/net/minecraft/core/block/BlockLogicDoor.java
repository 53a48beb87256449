/* Stand-in for the host game's BlockLogicDoor, not its code. */
package net.minecraft.core.block;

public class BlockLogicDoor extends BlockLogic {
}
