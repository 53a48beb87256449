/* Stand-in for the host game's Gamemodes, not its code. */
package net.minecraft.core.player.gamemode;

public class Gamemodes {
	public static Gamemode SURVIVAL = new Gamemode(false, true, true, 4.5, 3.0);
	public static Gamemode CREATIVE = new Gamemode(true, true, false, 5.0, 5.0);
	public static Gamemode SPECTATOR = new Gamemode(true, false, false, 5.0, 5.0);
}
