// Stand-in for Minecraft's game-test server: loads the mod, then runs each @GameTest method of a @GameTestHolder
// class with a fresh helper, and reports each as passed or failed. Structure templates are not placed.
package net.minecraft.gametest.framework;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.gametest.GameTestHolder;

public final class GameTestServer {

    private GameTestServer() {}

    /** Returns every test's name, in order, with its failure message, or null when it passed. */
    public static Map<String, String> runTests(String modClass, Class<?> holder) throws Exception {
        ModLoader.load(modClass);
        if (!holder.isAnnotationPresent(GameTestHolder.class)) {
            throw new IllegalArgumentException(holder.getName() + " is not a @GameTestHolder");
        }
        Map<String, String> results = new LinkedHashMap<>();
        Method[] tests = Arrays.stream(holder.getMethods()).filter(m -> m.isAnnotationPresent(GameTest.class))
                .sorted(Comparator.comparing(Method::getName)).toArray(Method[]::new);
        for (Method test : tests) {
            GameTestHelper helper = new GameTestHelper();
            String failure = null;
            try {
                test.invoke(null, helper);
                if (!helper.succeeded) failure = "never called succeed()";
            } catch (InvocationTargetException e) {
                failure = String.valueOf(e.getCause());
            }
            System.out.println((failure == null ? "PASS " : "FAIL ") + test.getName() + (failure == null ? "" : ": " + failure));
            results.put(test.getName(), failure);
        }
        long failed = results.values().stream().filter(Objects::nonNull).count();
        System.out.println("Game tests: " + (tests.length - failed) + " passed, " + failed + " failed");
        return results;
    }
}
