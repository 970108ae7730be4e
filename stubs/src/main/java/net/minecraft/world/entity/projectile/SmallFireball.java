// Stand-in for Minecraft's net.minecraft.world.entity.projectile.SmallFireball (it does not fly here).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SmallFireball extends Entity {

    /**
     * The owner is not recorded, unlike in the game.
     */
    public SmallFireball(Level level, LivingEntity owner, Vec3 movement) {
        super(EntityType.SMALL_FIREBALL, level);
        moveTo(owner.position());
        setDeltaMovement(movement);
    }
}
