// Stand-in for Minecraft's net.minecraft.network.chat.Component: a translatable text and its colour.
package net.minecraft.network.chat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public final class Component {

    /** As in the game: %s, %1$s and %% are format codes; any other % is plain text. */
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");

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
        Matcher code = FORMAT.matcher(Language.getInstance().getOrDefault(key));
        StringBuilder text = new StringBuilder();
        int next = 0;
        while (code.find()) {
            Object arg = code.group(2).equals("%") ? "%"
                    : args[code.group(1) != null ? Integer.parseInt(code.group(1)) - 1 : next++];
            code.appendReplacement(text, Matcher.quoteReplacement(arg instanceof Component c ? c.getString() : String.valueOf(arg)));
        }
        return code.appendTail(text).toString();
    }
}
