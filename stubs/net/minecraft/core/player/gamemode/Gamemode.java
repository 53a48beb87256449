/* Stand-in for the host game's Gamemode, not its code. */
package net.minecraft.core.player.gamemode;

public class Gamemode {
	public final boolean invulnerable;
	public final boolean canInteract;
	public final boolean breakingAnimation;
	public final double blockReach;
	public final double entityReach;

	public Gamemode(boolean invulnerable, boolean canInteract, boolean breakingAnimation, double blockReach, double entityReach) {
		this.invulnerable = invulnerable;
		this.canInteract = canInteract;
		this.breakingAnimation = breakingAnimation;
		this.blockReach = blockReach;
		this.entityReach = entityReach;
	}

	public boolean hasInvulnerablePlayer() {
		return invulnerable;
	}

	public boolean canInteract() {
		return canInteract;
	}

	public boolean hasBlockBreakingAnimation() {
		return breakingAnimation;
	}

	public double getBlockReachDistance() {
		return blockReach;
	}

	public double getEntityReachDistance() {
		return entityReach;
	}
}
