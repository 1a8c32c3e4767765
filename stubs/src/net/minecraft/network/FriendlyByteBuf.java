// Stand-in for the game.
package net.minecraft.network;

import java.util.*;

public class FriendlyByteBuf {
    private final Queue<Byte> bytes = new ArrayDeque<>();

    public FriendlyByteBuf writeBoolean(boolean value) {
        bytes.add((byte) (value ? 1 : 0));
        return this;
    }

    /**
     * Empty: NoSuchElementException here, Netty throws IndexOutOfBoundsException.
     */
    public boolean readBoolean() { return bytes.remove() != 0; }
}
