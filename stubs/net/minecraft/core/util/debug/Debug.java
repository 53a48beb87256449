/* Stand-in for the host game's Debug, not its code. */
package net.minecraft.core.util.debug;

import java.util.ArrayList;
import java.util.List;

public class Debug {
	/** Every profiler section entered, in order. */
	public static final List<String> sections = new ArrayList<>();

	public static void push(String name) {
		sections.add(name);
	}

	public static void change(String name) {
		sections.add(name);
	}

	public static void pop() {
	}
}
