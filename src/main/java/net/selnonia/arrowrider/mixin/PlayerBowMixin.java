/*
 * Mounts a player on their own arrow when they release a bow carrying the arrow_riding
 * enchantment. The release hook acts only for a successful shot by a player on the server. It
 * looks up the enchantment through the level's registry, then mounts the player on the closest
 * matching arrow and copies that arrow's velocity.
 */
package net.selnonia.arrowrider.mixin;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BowItem.class)
public class PlayerBowMixin {

    @Inject(
            method = "releaseUsing",
            at = @At("TAIL"),
            cancellable = false
    )
    private void arrowrider$onBowRelease(ItemStack stack, Level level, LivingEntity user, int timeCharged, CallbackInfoReturnable<Boolean> cir) {
        if (!cir.getReturnValue()) return; // Only trigger if the release succeeded
        if (level.isClientSide() || !(user instanceof Player player)) return;
        if (!hasBowEnchantment(stack, level)) return;

        Arrow target = findArrow(level, player);
        if (target == null) return;

        if (level instanceof ServerLevel) {
            // A refused mount leaves the player's motion and fall distance untouched.
            if (player.startRiding(target, true, true)) {
                // Copying the arrow's velocity keeps the rider moving with it, and the fall
                // distance is reset so the launch adds no fall damage.
                player.setDeltaMovement(target.getDeltaMovement());
                player.fallDistance = 0;
            }
        }
    }

    @Unique
    private static boolean hasBowEnchantment(ItemStack stack, Level level) {
        ItemEnchantments enchantments = stack.get(DataComponents.ENCHANTMENTS);
        if (enchantments == null) return false;

        Registry<Enchantment> registry = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        // If the registry has no entry under this key, the bow counts as unenchanted.
        Identifier location = Identifier.fromNamespaceAndPath("arrowrider", "arrow_riding");
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, location);

        Optional<Holder.Reference<Enchantment>> entry = registry.get(key);

        // The level must be above zero, so an enchantment list lacking this entry returns false.
        return entry.isPresent() && enchantments.getLevel(entry.get()) > 0;
    }

    @Unique
    private static Arrow findArrow(Level level, Player player) {
        Arrow best = null;
        // Starting at the largest double lets the first candidate win; an empty list leaves best
        // null, and the release does nothing.
        double bestDist = Double.MAX_VALUE;

        // Nearby arrows shot by this player that are still in flight and carry no one
        List<Arrow> list = level.getEntitiesOfClass(
                Arrow.class, player.getBoundingBox().inflate(5.0), (Arrow a) -> {
                    // The owner is matched by UUID, and arrows that already carry someone or rest
                    // on the ground are skipped.
                    Entity ownerEntity = a.getOwner();
                    if (!(ownerEntity instanceof Player)) return false;
                    if (!ownerEntity.getUUID().equals(player.getUUID())) return false;
                    if (a.isVehicle()) return false;
                    return !a.onGround();
                }
        );

        for (Arrow a : list) {
            // Squared distance to the eyes ranks arrows the same as true distance; on a tie, the
            // earlier arrow is kept.
            double dist = a.distanceToSqr(player.getEyePosition());
            if (dist < bestDist) { bestDist = dist; best = a; }
        }
        return best;
    }
}
