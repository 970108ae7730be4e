// Stand-in for Minecraft's net.minecraft.core.particles.BlockParticleOption: a block's break particle.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public record BlockParticleOption(ParticleType<BlockParticleOption> getType, BlockState getState)
        implements ParticleOptions {

    @Override
    public String toString() {
        return getType + " " + getState;
    }
}
