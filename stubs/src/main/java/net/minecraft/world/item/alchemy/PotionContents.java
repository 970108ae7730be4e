// Stand-in for Minecraft's net.minecraft.world.item.alchemy.PotionContents: a potion and its extra effects.
package net.minecraft.world.item.alchemy;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.effect.MobEffectInstance;

public record PotionContents(Optional<?> potion, Optional<Integer> customColor, List<MobEffectInstance> customEffects) {
}
