/* Stand-in for the host game's MobInfoRegistry, not its code. */
package net.minecraft.client.gui.guidebook.mobs;

import net.minecraft.core.item.ItemStack;

public class MobInfoRegistry {
	public static class MobDrop {
		private final ItemStack stack;
		private final int minAmount;
		private final int maxAmount;

		public MobDrop(ItemStack stack, int minAmount, int maxAmount) {
			this.stack = stack;
			this.minAmount = minAmount;
			this.maxAmount = maxAmount;
		}

		public ItemStack getStack() {
			return stack;
		}

		public int getMinAmount() {
			return minAmount;
		}

		public int getMaxAmount() {
			return maxAmount;
		}
	}

	public static class MobInfo {
		private final String nameKey;
		private final String descriptionKey;
		private final int health;
		private final int score;
		private final MobDrop[] drops;

		public MobInfo(String nameKey, String descriptionKey, int health, int score, MobDrop... drops) {
			this.nameKey = nameKey;
			this.descriptionKey = descriptionKey;
			this.health = health;
			this.score = score;
			this.drops = drops;
		}

		public MobDrop[] getDrops() {
			return drops;
		}

		public String getDescriptionTranslationKey() {
			return descriptionKey;
		}

		public String getNameTranslationKey() {
			return nameKey;
		}

		public int getHealth() {
			return health;
		}

		public int getScore() {
			return score;
		}
	}
}
