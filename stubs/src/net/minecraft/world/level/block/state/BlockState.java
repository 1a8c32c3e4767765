// Stand-in for the game.
package net.minecraft.world.level.block.state;

/**
 * The game's BlockState is a class, not a record of two fields.
 */
public record BlockState(boolean isSolid, int lightEmission) {
    public static final BlockState AIR = new BlockState(false, 0);
    public static final BlockState STONE = new BlockState(true, 0);
}
