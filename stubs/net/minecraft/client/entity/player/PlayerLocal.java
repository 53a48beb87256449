/* Stand-in for the host game's PlayerLocal, not its code. */
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Session;
import net.minecraft.client.input.PlayerInput;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.world.World;

public class PlayerLocal extends Player {
	public final Minecraft mc;
	public final Session session;
	public final int dimension;
	public PlayerInput input = new PlayerInput();
	public float prevTimeInPortal;
	public float timeInPortal;
	public float fovModifier = 1.0F;
	public boolean leftHanded;

	public PlayerLocal(Minecraft mc, World world, Session session, int dimension) {
		super(world);
		this.mc = mc;
		this.session = session;
		this.dimension = dimension;
		this.username = session.username;
	}

	public float getFovModifier() {
		return fovModifier;
	}

	/** Turns by mouse units: 0.15 degrees each, pitch held within straight up and down. */
	public void interpolateTurn(float dx, float dy) {
		yRot += dx * 0.15F;
		xRot = Math.max(-90.0F, Math.min(90.0F, xRot - dy * 0.15F));
	}

	public boolean isLeftHanded() {
		return leftHanded;
	}
}
