/*
 * Checked exception base whose protected constructor admits only subclasses and same-package code.
 */
package com.dormetra.b.a;

public class LimitException extends Exception {
    protected LimitException(String explanation) {
        super(explanation);
    }
}
