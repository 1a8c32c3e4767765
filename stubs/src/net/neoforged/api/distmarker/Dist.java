// Stand-in for the game.
package net.neoforged.api.distmarker;

/**
 * The game's enum also has DEDICATED_SERVER.
 */
public enum Dist { CLIENT }
