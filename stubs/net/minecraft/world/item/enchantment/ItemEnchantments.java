// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;

public record ItemEnchantments(java.util.Map<Holder<Enchantment>, Integer> levels) {
    public int getLevel(Holder<Enchantment> enchantment) { return levels.getOrDefault(enchantment, 0); }
}
