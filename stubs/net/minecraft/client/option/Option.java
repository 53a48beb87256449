/* Stand-in for the host game's Option, not its code. */
package net.minecraft.client.option;

public class Option<T> {
	public final String name;
	public T value;

	public Option(String name, T value) {
		this.name = name;
		this.value = value;
	}

	public String getDisplayStringName() {
		return name;
	}
}
