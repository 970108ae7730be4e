// Stand-in for Minecraft's net.minecraft.world.entity.Mob: a creature (no AI in the stand-in).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
