/*
 * Supplies Kotlin's random API with the calling thread's ThreadLocalRandom, fetched on every call
 * rather than stored, so each thread draws from its own generator.
 */
package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends kotlin.random.AbstractPlatformRandom {
    @Override
    public Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }

    @Override
    public int nextInt(int fromInclusive, int untilExclusive) {
        return ThreadLocalRandom.current().nextInt(fromInclusive, untilExclusive);
    }
}
