// Stand-in for Minecraft's net.minecraft.world.entity.AreaEffectCloud: a lingering cloud's settings (it does not tick).
package net.minecraft.world.entity;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;

/**
 * Only stores the cloud's settings for its text form; unlike Minecraft's cloud, it never ticks, so
 * it neither changes radius nor applies its effects.
 */
public class AreaEffectCloud extends Entity {

    private LivingEntity owner;
    private ParticleOptions particle;
    private float radius;
    private float radiusPerTick;
    private int duration;
    private int waitTime;
    private PotionContents potionContents;

    public AreaEffectCloud(Level level, double x, double y, double z) {
        super(EntityType.AREA_EFFECT_CLOUD, level);
        setPos(x, y, z);
    }

    public void setOwner(LivingEntity owner) { this.owner = owner; }

    public void setParticle(ParticleOptions particle) { this.particle = particle; }

    public void setRadius(float radius) { this.radius = radius; }

    public void setRadiusPerTick(float radiusPerTick) { this.radiusPerTick = radiusPerTick; }

    public void setDuration(int duration) { this.duration = duration; }

    public void setWaitTime(int waitTime) { this.waitTime = waitTime; }

    public void setPotionContents(PotionContents potionContents) { this.potionContents = potionContents; }

    @Override
    public String toString() {
        return super.toString() + " of " + particle + ", radius " + radius + " (" + radiusPerTick + "/tick) for "
                + duration + " ticks after " + waitTime + ", " + potionContents.customEffects() + ", owner " + owner.getType();
    }
}
