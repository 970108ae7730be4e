// Stand-in for Minecraft's net.minecraft.core.BlockPos: a block position.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(getX + dx, getY + dy, getZ + dz);
    }

    public BlockPos offset(BlockPos other) {
        return offset(other.getX, other.getY, other.getZ);
    }

    public BlockPos below() { return offset(0, -1, 0); }

    public BlockPos above() { return offset(0, 1, 0); }

    @Override
    public String toString() {
        // Prints (x, y, z); the game's BlockPos prints BlockPos{x=…, y=…, z=…}.
        return "(" + getX + ", " + getY + ", " + getZ + ")";
    }
}
