/*
 * Runnable that calls get() on one future and then decrements a shared AtomicInteger; the task
 * whose decrement brings the count to zero runs the completion callback. A failed future goes to
 * the failure handler without decrementing the counter.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

final class Il implements Runnable 
{
    private final Ul<?> future;
    private final Runnable onComplete;
    private final dm failureHandler;
    private final AtomicInteger pendingCount;
    
    Il(final Ul<?> future, final AtomicInteger pendingCount, final Runnable onComplete, final dm failureHandler) {
        this.future = future;
        this.pendingCount = pendingCount;
        this.onComplete = onComplete;
        this.failureHandler = failureHandler;
    }
    
    @Override
    public final void run() {
        try {
            future.get();
            if (pendingCount.decrementAndGet() == 0) {
                onComplete.run();
            }
        }
        catch (ExecutionException ex) {
            // Hands over the future's own exception, not the ExecutionException wrapper.
            failureHandler.a(ex.getCause());
        }
        catch (InterruptedException ex2) {
            // Restores the interrupt flag before reporting.
            Thread.currentThread().interrupt();
            failureHandler.a(ex2);
        }
        catch (Exception ex3) {
            failureHandler.a(ex3);
        }
    }
}
