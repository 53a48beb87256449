/* Stand-in for the host game's GuidebookSection, not its code. */
package net.minecraft.client.gui.guidebook;

public class GuidebookSection {
}
