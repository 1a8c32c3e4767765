/*
 * Carries the eclipse flag from server to clients. TYPE identifies the packet by its
 * solar_eclipse:eclipse_sync id. CODEC writes the flag as a single boolean on send and reads it
 * back on receipt, so encode and decode must keep the same field order if fields are added.
 */
package net.mcreator.solareclipse;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record EclipseSyncPayload(boolean active) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<EclipseSyncPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("solar_eclipse", "eclipse_sync"));

    public static final StreamCodec<FriendlyByteBuf, EclipseSyncPayload> CODEC =
            new StreamCodec<>() {
                @Override
                public EclipseSyncPayload decode(FriendlyByteBuf buf) {
                    return new EclipseSyncPayload(buf.readBoolean());
                }

                @Override
                public void encode(FriendlyByteBuf buf, EclipseSyncPayload payload) {
                    buf.writeBoolean(payload.active());
                }
            };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
