/*
 * Runs the mod against the stub game: one test builds it through the Mixin-applying Launcher and
 * checks its @Mod id, the other shoots arrows from a bow and follows a player who rides the
 * enchanted shot until it sticks.
 */
package net.selnonia.arrowrider;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.Launcher;
import org.junit.jupiter.api.Test;

class ArrowRiderModTest {
    @Test
    void startConstructsTheMod() throws Exception {
        Launcher.main(new String[] {ArrowRiderMod.class.getName()});
        assertEquals(ArrowRiderMod.MOD_ID, ArrowRiderMod.class.getAnnotation(Mod.class).value());
    }

    @Test
    void ridesTheArrowHeShootsUntilItLandsThenDropsSoftly() {
        var level = new ServerLevel();
        var player = new Player(level);
        var bow = new ItemStack();
        // Three unenchanted shots, two of them by the tested player; none may seat him.
        for (var shooter : List.of(player, player, new Player(level))) new BowItem().releaseUsing(bow, level, shooter, 20);
        assertNull(player.getVehicle());
        level.entities.get(0).setOnGround(true);
        new Player(level).startRiding(level.entities.get(1), true, true);
        bow.enchantments = new ItemEnchantments(Map.of(new Holder.Reference<>(new ResourceKey<>(Identifier.fromNamespaceAndPath("arrowrider", "arrow_riding"))), 1));
        player.fallDistance = 3;
        new BowItem().releaseUsing(bow, level, player, 20);
        // Index 3, since the earlier shots took indices 0 to 2.
        var arrow = level.entities.get(3);
        assertEquals(arrow.getDeltaMovement(), player.getDeltaMovement());
        // Stops once he is off the arrow or the arrow has reached y = 0, where the stub arrow
        // sticks.
        while (player.getVehicle() == arrow && arrow.position().y() > 0) {
            assertEquals(0, player.fallDistance);
            arrow.setOnGround(true);
            player.setOnGround(true);
            player.fallDistance = 2;
            level.tick();
            assertTrue(player.getVehicle() == null || !arrow.onGround() && !player.onGround() && arrow.position().equals(player.position()));
        }
        // The stub arrow keeps its z speed of 3, so this expects 0.4 of it, 1.2.
        assertEquals(0.4 * 3, player.getDeltaMovement().z());
        assertEquals(0, player.fallDistance);
    }
}
