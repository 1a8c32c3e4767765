/*
 * Client copy of the eclipse flag, written by sync packets and read by the sky renderer.
 */
package net.mcreator.solareclipse;

// ========== CLIENT STATE ==========
public class EclipseClientState {
    private static boolean active = false;

    public static void set(boolean state) { active = state; }

    public static boolean isActive() { return active; }
}
