/*
 * Hooks the start of block-impact handling for arrow-type projectiles so that riders are thrown
 * off when the projectile lands. Each passenger is dismounted, given forty percent of the
 * projectile's velocity, and has its fall distance cleared.
 */
package net.selnonia.arrowrider.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractArrow.class)
public abstract class PersistentProjectileEntityMixin extends Entity {

    protected PersistentProjectileEntityMixin(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Inject(method = "onHitBlock", at = @At("HEAD"))
    private void arrowrider$onBlockHit(BlockHitResult hitResult, CallbackInfo ci) {
        if (!this.isVehicle()) return;

        // Velocity is read at the head of the hit handler, before the base handling runs; for
        // example, (10, -2, 0) gives each rider (4, -0.8, 0).
        Vec3 launch = this.getDeltaMovement();
        // Detach passengers on impact and transfer part of the arrow's velocity
        for (Entity passenger : this.getPassengers()) {
            passenger.stopRiding();
            passenger.setDeltaMovement(launch.scale(0.4));
            passenger.fallDistance = 0; //no falldamage
        }
    }
}
