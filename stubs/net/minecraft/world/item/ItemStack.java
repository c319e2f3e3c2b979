// Minecraft stand-in: its one component is its enchantments.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.ItemEnchantments;

public class ItemStack {
    public ItemEnchantments enchantments;

    public <T> T get(Class<T> type) { return type.cast(enchantments); }
}
