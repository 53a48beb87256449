/* Stand-in for the host game's MouseFilter, not its code. */
package net.minecraft.client.input;

public class MouseFilter {
	private float pending;

	/** Passes on a share of the movement gathered so far, keeping the rest for later frames. */
	public float getSmoothedDelta(float delta, float factor) {
		pending += delta;
		float out = pending * Math.min(1.0F, factor * 10.0F);
		pending -= out;
		return out;
	}

	public void reset() {
		pending = 0.0F;
	}
}
