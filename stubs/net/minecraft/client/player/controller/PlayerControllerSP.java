/* Stand-in for the host game's PlayerControllerSP, not its code. */
package net.minecraft.client.player.controller;

import net.minecraft.client.Minecraft;

/** The single-player controller the host creates for the local player. */
public class PlayerControllerSP extends PlayerController {
	public PlayerControllerSP(Minecraft mc) {
		super(mc);
	}
}
