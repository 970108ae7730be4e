/*
 * Runs the mod's in-world game tests inside one JUnit test by passing the mod's main class name
 * and the game-test class to GameTestServer.runTests, which returns a map from test name to
 * result.
 */
package net.valreren.elementalswords;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.gametest.framework.GameTestServer;

/** The mod's own in-world game tests, run as the host's game-test server runs them. */
class GameTestRunTest {

    @Test
    void every_game_test_passes() throws Exception {
        Map<String, String> results =
                GameTestServer.runTests(ElementalSwords.class.getName(), ElementalSwordsGameTests.class);
        // A null value marks a pass. Any other value is that test's failure message, and it is
        // joined to the test's name for the report.
        List<String> failed = results.entrySet().stream().filter(e -> e.getValue() != null)
                .map(e -> e.getKey() + ": " + e.getValue()).toList();
        assertTrue(failed.isEmpty(), () -> "game tests failed: " + failed);
        // Checking the count as well catches game tests that were never collected, which would
        // otherwise look like a clean run; sixteen are expected.
        assertEquals(16, results.size(), "game tests run");
    }
}
