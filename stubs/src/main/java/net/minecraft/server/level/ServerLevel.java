// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: the server side of a level.
package net.minecraft.server.level;

import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    public ServerLevel() {
        super(false);
    }

    /** Advances game time and day time by one tick; the stand-in ticks nothing else. */
    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        dayTime++;
    }

    public void setDayTime(long time) { dayTime = time; }

    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.thundering = thundering;
    }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        sent.add("particle " + particle + " x" + count);
        return count;
    }
}
