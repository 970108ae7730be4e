// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes: a player's base attack damage and speed.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct(new Attribute(1.0));
    public static final Holder<Attribute> ATTACK_SPEED = Holder.direct(new Attribute(4.0));

    private Attributes() {}
}
