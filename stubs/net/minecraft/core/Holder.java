// Minecraft stand-in.
package net.minecraft.core;

public interface Holder<T> {
    /**
     * Holds only a key; Minecraft's Reference also binds a value.
     */
    record Reference<T>(net.minecraft.resources.ResourceKey<T> key) implements Holder<T> {}
}
