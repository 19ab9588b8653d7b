/*
 * Tests three small provider types. InstanceProvider must reject null unless ofNullable is used.
 * ExecutorWrapperFactory must build a fresh wrapper on each get from its two suppliers.
 * SettingsProvider's isEnabled must read the static INSTANCE at call time. The last test swaps
 * that static field and restores it in finally, so later tests see the original.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.Executor;

import org.junit.Test;

public class ProvidersTest {
    @Test
    public void instanceProviderRejectsNullUnlessNullable() {
        assertEquals("x", InstanceProvider.of("x").get());
        try {
            InstanceProvider.of(null);
            fail();
        } catch (NullPointerException e) {
            // The message text is part of what is checked.
            assertEquals("instance cannot be null", e.getMessage());
        }
        // ofNullable(null) returns the shared NULL_PROVIDER instead of a new object.
        assertSame(InstanceProvider.NULL_PROVIDER, InstanceProvider.ofNullable(null));
        assertNull(InstanceProvider.ofNullable(null).get());
    }

    @Test
    public void executorWrapperFactoryBuildsANewWrapperPerGet() {
        Settings settings = new Settings();
        Executor executor = Runnable::run;
        ExecutorWrapperFactory factory = ExecutorWrapperFactory.create(() -> settings, () -> executor);
        ExecutorWrapper<?> first = (ExecutorWrapper<?>) factory.get();
        ExecutorWrapper<?> second = (ExecutorWrapper<?>) factory.get();
        assertNotSame(first, second);
        // The wrapper holds exactly the instances the suppliers returned.
        assertSame(settings, second.settings);
        assertSame(executor, second.executor);
    }

    @Test
    public void settingsProviderReadsTheCurrentInstance() {
        SettingsProvider original = SettingsProvider.INSTANCE;
        assertTrue(SettingsProvider.isEnabled());
        try {
            // The lambda yields a supplier that answers false; isEnabled sees it only if it reads
            // INSTANCE on each call.
            SettingsProvider.INSTANCE = new SettingsProvider(() -> () -> false);
            assertFalse(SettingsProvider.isEnabled());
        } finally {
            // Restored even when an assert fails, because the static field outlives this test.
            SettingsProvider.INSTANCE = original;
        }
    }
}
