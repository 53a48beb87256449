/* Stand-in for the host game's RangeOption, not its code. */
package net.minecraft.client.option;

public class RangeOption extends Option<Integer> {
	public final int highest;

	public RangeOption(String name, int value, int highest) {
		super(name, value);
		this.highest = highest;
	}
}
