// Stand-in for the game.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Fixed to CLIENT here; the game's loader sets it for the running side.
     */
    public static Dist dist = Dist.CLIENT;
}
