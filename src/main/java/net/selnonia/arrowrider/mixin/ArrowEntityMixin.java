package net.selnonia.arrowrider.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixed into Arrow only. It extends AbstractArrow just so inherited members like isVehicle and
 * position resolve.
 */
@Mixin(Arrow.class)
public abstract class ArrowEntityMixin extends AbstractArrow {

    protected ArrowEntityMixin(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    @Override
    public @NotNull Vec3 getPassengerRidingPosition(@NotNull Entity passenger) {
        // Places the rider at the arrow's own position instead of the default seat offset.
        return this.position();
    }

    //start of the tick
    @Inject(method = "tick", at = @At("HEAD"))
    private void arrowrider$onTickHead(CallbackInfo ci) {
        // While the arrow carries a passenger, do not let it count as being on the ground.
        if (this.isVehicle() && this.onGround()) {
            this.setOnGround(false);
        }
    }

    //at the end of tick
    @Inject(method = "tick", at = @At("TAIL"))
    private void arrowrider$onTickTail(CallbackInfo ci) {
        // Runs every tick after vanilla logic, so the reset below holds for as long as the ride
        // lasts.
        if (!this.isVehicle()) return;

        for (Entity passenger : this.getPassengers()) {
            if (passenger instanceof LivingEntity rider) {
                rider.fallDistance = 0.0F; // No fall damage

                // If it's server-side, ensure the passenger doesn't look like they are standing on the ground
                if (!this.level().isClientSide()) {
                    rider.setOnGround(false);
                }
            }
        }
    }
}
