// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Entity {
    final Level level;
    final List<Entity> passengers = new ArrayList<>();
    Entity vehicle;
    Vec3 position = new Vec3(0, 0, 0), deltaMovement = position;
    boolean onGround;
    public double fallDistance;

    public Entity(EntityType<?> type, Level level) { this.level = level; }
    public void tick() {}
    public Level level() { return level; }
    public UUID getUUID() { return new UUID(0, hashCode()); }
    public Vec3 position() { return position; }
    public void setPos(Vec3 position) { this.position = position; }
    public Vec3 getEyePosition() { return position.add(new Vec3(0, 1.62, 0)); }
    public AABB getBoundingBox() { return new AABB(position, getEyePosition()); }
    public double distanceToSqr(Vec3 point) { return position.distanceToSqr(point); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    public Entity getVehicle() { return vehicle; }
    /**
     * Always succeeds and keeps any old vehicle's passenger entry, unlike Minecraft, which checks
     * the ride and dismounts first.
     */
    public boolean startRiding(Entity vehicle, boolean force, boolean sendEvent) { return (this.vehicle = vehicle).passengers.add(this); }
    /**
     * Throws when not riding; Minecraft's does nothing then.
     */
    public void stopRiding() { vehicle.passengers.remove(this); vehicle = null; }
    public Vec3 getPassengerRidingPosition(Entity passenger) { return getBoundingBox().max(); }
}
