// Stand-in for the game.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * Each listed monster type builds a plain Monster here, not its own class.
     */
    public static final EntityType<Monster> ZOMBIE = monster(), SKELETON = monster(), CREEPER = monster(),
            ENDERMAN = monster(), WITCH = monster(), HUSK = monster(), STRAY = monster(), DROWNED = monster();
    public static final EntityType<Spider> SPIDER = new EntityType<>(Spider::new, MobCategory.MONSTER);
    private final BiFunction<EntityType<T>, Level, T> factory;
    private final MobCategory category;

    public EntityType(BiFunction<EntityType<T>, Level, T> factory, MobCategory category) {
        this.factory = factory;
        this.category = category;
    }

    private static EntityType<Monster> monster() { return new EntityType<>(Monster::new, MobCategory.MONSTER); }
    public T create(Level level, EntitySpawnReason reason) { return factory.apply(this, level); }
    public MobCategory getCategory() { return category; }
}
