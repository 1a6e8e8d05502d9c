// Stand-in for Minecraft's entity type.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.level.Level;

public class EntityType<T> {
    private final String name;
    private final BiFunction<EntityType<T>, Level, T> factory;

    /**
     * Name and factory only; Minecraft's needs far more.
     */
    public EntityType(String name, BiFunction<EntityType<T>, Level, T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public T create(Level level) { return factory.apply(this, level); }

    @Override
    public String toString() { return name; }
}
