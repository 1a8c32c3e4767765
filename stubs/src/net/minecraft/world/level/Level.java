// Stand-in for the game.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(new ResourceLocation("minecraft", "overworld"));
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private long dayTime;
    protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }
    public ResourceKey<Level> dimension() { return dimension; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    /**
     * This is a plain linear fraction of the day, whereas the game eases the curve, so angles
     * between noon and midnight differ.
     */
    public float getTimeOfDay(float partialTick) { return ((dayTime + partialTick) / 24000.0F + 0.75F) % 1.0F; }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, pos.getY() < 64 ? BlockState.STONE : BlockState.AIR);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos) == BlockState.AIR; }

    public int getHeight(Heightmap.Types type, int x, int z) {
        int y = 320;
        while (y > -64 && isEmptyBlock(new BlockPos(x, y - 1, z))) y--;
        return y;
    }

    /**
     * The layer is ignored: light is the strongest emission minus Manhattan distance over placed
     * blocks, with no sky light or occlusion, unlike the game's light engine.
     */
    public int getBrightness(LightLayer layer, BlockPos pos) {
        int light = 0;
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            BlockPos from = block.getKey();
            int distance = Math.abs(from.getX() - pos.getX()) + Math.abs(from.getY() - pos.getY()) + Math.abs(from.getZ() - pos.getZ());
            light = Math.max(light, block.getValue().lightEmission() - distance);
        }
        return light;
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && box.contains(e.getX(), e.getY(), e.getZ())).map(type::cast).toList();
    }
}
