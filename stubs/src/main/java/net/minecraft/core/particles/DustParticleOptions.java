// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptions: a tinted dust particle.
package net.minecraft.core.particles;

import org.joml.Vector3f;

/**
 * The scale is stored as given; the game clamps it to 0.01–4.
 */
public record DustParticleOptions(Vector3f getColor, float getScale) implements ParticleOptions {

    @Override
    public ParticleType<DustParticleOptions> getType() { return ParticleTypes.DUST; }

    @Override
    public String toString() {
        return ParticleTypes.DUST + " " + getColor;
    }
}
