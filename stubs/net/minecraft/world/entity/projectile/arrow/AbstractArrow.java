// Minecraft stand-in.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public abstract class AbstractArrow extends Entity {
    Entity owner;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, net.minecraft.world.level.Level level) { super(type, level); }
    public Entity getOwner() { return owner; }
    /**
     * Sets onGround; Minecraft keeps a stuck arrow's state in a separate in-ground flag.
     */
    protected void onHitBlock(BlockHitResult hitResult) { setDeltaMovement(new Vec3(0, 0, 0)); setOnGround(true); }
}
