// Minecraft stand-in: shot from its owner's eyes, it flies, seats its riders and sticks at y = 0.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class Arrow extends AbstractArrow {
    public Arrow(net.minecraft.world.level.Level level, Entity owner) {
        super(new EntityType<>(), level);
        this.owner = owner;
        setPos(owner.getEyePosition());
        setDeltaMovement(new Vec3(0, 0, 3));
    }
    @Override public void tick() {
        if (onGround()) return;
        setPos(position().add(getDeltaMovement()));
        if (position().y() > 0) setDeltaMovement(getDeltaMovement().add(new Vec3(0, -0.05, 0)));
        else onHitBlock(new BlockHitResult());
        getPassengers().forEach(rider -> rider.setPos(getPassengerRidingPosition(rider)));
    }
}
