/* Stand-in for the host game's Session, not its code. */
package net.minecraft.client;

public class Session {
	public final String username;

	public Session(String username) {
		this.username = username;
	}
}
