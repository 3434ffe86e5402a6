package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs once for each awaited future. Only the last one to finish successfully triggers onComplete.
 */
final class Il implements Runnable 
{
    private final Ul<?> a;
    private final Runnable c;
    private final dm d;
    private final AtomicInteger b;
    
    Il(final Ul<?> future, final AtomicInteger pendingCount, final Runnable onComplete, final dm failureHandler) {
        this.a = future;
        this.b = pendingCount;
        this.c = onComplete;
        this.d = failureHandler;
    }
    
    @Override
    public final void run() {
        final Future<?> future = this.a;
        final AtomicInteger pendingCount = this.b;
        final Runnable onComplete = this.c;
        final dm failureHandler = this.d;
        try {
            future.get();
            // Only the call that brings the shared count to exactly zero runs onComplete, so it
            // runs at most once across all futures.
            if (pendingCount.decrementAndGet() == 0) {
                onComplete.run();
            }
        }
        catch (ExecutionException ex) {
            // Reports the underlying cause, not the wrapper. The count is not decremented on this
            // path.
            failureHandler.a(ex.getCause());
        }
        catch (InterruptedException ex2) {
            // Restore the interrupt flag before reporting, so code further up the stack can still
            // see it.
            Thread.currentThread().interrupt();
            failureHandler.a((Throwable)ex2);
        }
        catch (Exception ex3) {
            failureHandler.a(ex3);
        }
    }
}
