// Stand-in for Minecraft's net.minecraft.world.phys.HitResult: where a ray stopped.
package net.minecraft.world.phys;

public record HitResult(Vec3 getLocation) {
}
