// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class BowItem {
    /**
     * Spawns an arrow on every call, ignoring stack, ammo and charge, unlike Minecraft's bow.
     */
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity user, int timeCharged) {
        if (!level.isClientSide()) level.addFreshEntity(new net.minecraft.world.entity.projectile.arrow.Arrow(level, user));
        return true;
    }
}
