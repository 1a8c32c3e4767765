// Stand-in for the game.
package net.neoforged.neoforge.network.handling;

/**
 * Empty here; the game's context offers player and enqueueWork.
 */
public interface IPayloadContext {
}
