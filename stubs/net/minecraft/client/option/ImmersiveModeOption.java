/* Stand-in for the host game's ImmersiveModeOption, not its code. */
package net.minecraft.client.option;

public class ImmersiveModeOption extends Option<Integer> {
	/** 0 draws everything; 1 hides the hand; 2 also the hotbar and overlays; 3 also names. */
	public ImmersiveModeOption(String name) {
		super(name, 0);
	}

	public boolean drawHand() {
		return value < 1;
	}

	public boolean drawHotbar() {
		return value < 2;
	}

	public boolean drawOverlays() {
		return value < 2;
	}

	public boolean drawNames() {
		return value < 3;
	}
}
