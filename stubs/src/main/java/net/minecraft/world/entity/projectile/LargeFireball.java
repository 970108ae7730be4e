// Stand-in for Minecraft's net.minecraft.world.entity.projectile.LargeFireball (it does not fly or explode here).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LargeFireball extends Entity {

    /**
     * explosionPower is ignored here; the game keeps it.
     */
    public LargeFireball(Level level, LivingEntity owner, Vec3 movement, int explosionPower) {
        super(EntityType.FIREBALL, level);
        moveTo(owner.position());
        setDeltaMovement(movement);
    }
}
