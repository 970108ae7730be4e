// Stand-in for Minecraft's net.minecraft.world.entity.Entity: position, look, velocity, box, fire and frost.
// Nothing moves it but the calls made on it: there is no physics.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {

    /** Set when the velocity changed, so that the game sends it to clients. */
    public boolean hurtMarked;
    /** Ticks of the hurt cooldown that a hit starts. */
    public int invulnerableTime;
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private int remainingFireTicks;
    private int ticksFrozen;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level level() { return level; }

    public EntityType<?> getType() { return type; }

    public double getX() { return position.x; }

    public double getY() { return position.y; }

    /** The height at this fraction of the entity's box, 0.5 being its middle. */
    public double getY(double scale) { return position.y + type.height() * scale; }

    public double getZ() { return position.z; }

    public Vec3 position() { return position; }

    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public void moveTo(Vec3 pos) { position = pos; }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }

    public AABB getBoundingBox() {
        double half = type.width() / 2;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.height(), getZ() + half);
    }

    public Vec3 getEyePosition() { return position.add(0, type.height() * 0.85, 0); }

    /** The unit look vector; yaw 0 and pitch 0 look along +z. */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** Walks the look ray in small steps; it stops in the first solid block, else at its end. */
    public HitResult pick(double range, float partialTicks, boolean hitFluids) {
        Vec3 eye = getEyePosition();
        Vec3 look = getLookAngle();
        for (double d = 0; d < range; d += 0.05) {
            Vec3 point = eye.add(look.scale(d));
            if (level.getBlockState(BlockPos.containing(point.x, point.y, point.z)).isSolid()) {
                return new HitResult(point);
            }
        }
        return new HitResult(eye.add(look.scale(range)));
    }

    public boolean isInWater() { return level.getBlockState(blockPosition()).is(Blocks.WATER); }

    public boolean isAlive() { return !removed; }

    public void discard() {
        removed = true;
        level.removeEntity(this);
    }

    public int getRemainingFireTicks() { return remainingFireTicks; }

    /** Never shortens a longer fire. */
    public void igniteForTicks(int ticks) { remainingFireTicks = Math.max(remainingFireTicks, ticks); }

    public void clearFire() { remainingFireTicks = 0; }

    public int getTicksFrozen() { return ticksFrozen; }

    public void setTicksFrozen(int ticks) { ticksFrozen = ticks; }

    @Override
    public String toString() {
        return type + " at " + position;
    }
}
