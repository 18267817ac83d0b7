/*
 * Checks Counter's limits: counting up or down stops at the bounds, and setValue refuses a value
 * one past either bound while keeping the value it had.
 */
package com.dormetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dormetra.b.a.LimitExceededException;

import org.junit.Test;

public class CounterTest {
    @Test
    public void countingStopsAtTheLimitsAndSetValueRefusesValuesBeyondThem() throws Exception {
        Counter counter = new Counter("c", Counter.MAX_VALUE, 0, false);
        counter.increment();
        assertEquals(Counter.MAX_VALUE, counter.getValue());
        counter.setValue(Counter.MIN_VALUE);
        counter.decrement();
        assertEquals(Counter.MIN_VALUE, counter.getValue());
        // MAX_VALUE + 1 is 1000000000 and MIN_VALUE - 1 is -100000000, and both are still valid
        // ints, so any refusal comes from Counter's own check rather than from overflow.
        for (int outside : new int[] {Counter.MAX_VALUE + 1, Counter.MIN_VALUE - 1}) {
            try {
                counter.setValue(outside);
                fail("accepted " + outside);
            } catch (LimitExceededException expected) {
                // The counter still holds the MIN_VALUE that was set before the loop.
                assertEquals(Counter.MIN_VALUE, counter.getValue());
            }
        }
    }
}
