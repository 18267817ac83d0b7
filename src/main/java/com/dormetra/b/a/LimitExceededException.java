/*
 * Checked limit exception whose constructor, unlike its parent's, is public.
 */
package com.dormetra.b.a;

public class LimitExceededException extends LimitException {
    public LimitExceededException(String explanation) {
        super(explanation);
    }
}
