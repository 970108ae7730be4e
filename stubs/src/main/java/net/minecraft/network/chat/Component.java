// Stand-in for Minecraft's net.minecraft.network.chat.Component: a translatable text and its colour.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public final class Component {

    private final String key;
    private final Object[] args;
    @Nullable private ChatFormatting style;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public Component withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    /** The stand-in's style is its one colour. */
    @Nullable
    public ChatFormatting getStyle() { return style; }

    /** The text a player reads: the key through the loaded language (the key itself if missing), %s filled in. */
    public String getString() {
        Object[] values = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        return String.format(Locale.ROOT, Language.getInstance().getOrDefault(key), values);
    }
}
