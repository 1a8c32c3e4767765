// Stand-in for the game.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.DeltaTracker;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class RenderLevelStageEvent extends Event {
    private final PoseStack poseStack;
    private final Level level;
    private final DeltaTracker partialTick;

    protected RenderLevelStageEvent(PoseStack poseStack, Level level, DeltaTracker partialTick) {
        this.poseStack = poseStack;
        this.level = level;
        this.partialTick = partialTick;
    }

    public PoseStack getPoseStack() { return poseStack; }
    public Level getLevel() { return level; }
    public DeltaTracker getPartialTick() { return partialTick; }

    public static class AfterSky extends RenderLevelStageEvent {
        public AfterSky(PoseStack poseStack, Level level, DeltaTracker partialTick) { super(poseStack, level, partialTick); }
    }
}
