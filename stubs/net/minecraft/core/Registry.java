// Minecraft stand-in: it holds an entry when the entry's data file is on the class path.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public record Registry<T>(ResourceKey<?> key) {
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entry) {
        return Optional.ofNullable(getClass().getResource("/data/" + entry.location().namespace() + "/" + key.location().path()
                + "/" + entry.location().path() + ".json")).map(url -> new Holder.Reference<>(entry));
    }
    public <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<E>> registry) { return new Registry<>(registry); }
}
