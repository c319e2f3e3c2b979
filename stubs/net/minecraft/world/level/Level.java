// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.Registry;
import net.minecraft.world.entity.Entity;

public class Level {
    final boolean clientSide;
    public final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    public Registry<Registry<?>> registryAccess() { return new Registry<>(null); }
    public void addFreshEntity(Entity entity) { entities.add(entity); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, net.minecraft.world.phys.AABB box, Predicate<? super T> filter) {
        // Checks only each entity's position in the box; Minecraft tests its bounding box against
        // it.
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.contains(e.position()) && filter.test(e)).toList();
    }
    public void tick() { entities.forEach(Entity::tick); }
}
