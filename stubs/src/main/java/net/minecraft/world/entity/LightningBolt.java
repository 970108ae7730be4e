// Stand-in for Minecraft's net.minecraft.world.entity.LightningBolt: a bolt and the player credited with it
// (it does not tick, so it burns and hurts nothing here).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {

    @Nullable private ServerPlayer cause;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    public void setCause(@Nullable ServerPlayer cause) { this.cause = cause; }

    @Override
    public String toString() {
        return super.toString() + (cause == null ? "" : ", caused by a player");
    }
}
