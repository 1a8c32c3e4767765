// Stand-in for the game.
package net.minecraft.client.renderer;

public class GameRenderer {
    private float darkenWorldAmount;
    private float darkenWorldAmountO;
    /**
     * Only the previous darkness is copied, whereas the game's tick also moves darkenWorldAmount
     * itself.
     */
    public void tick() { darkenWorldAmountO = darkenWorldAmount; }
}
