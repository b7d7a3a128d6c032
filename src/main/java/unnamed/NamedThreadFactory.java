/*
 * Creates non-daemon, normal-priority threads with names of the form prefix-pool-N-thread-M, where
 * N counts factories and M counts threads within one factory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The inherited long value is this factory's own thread counter.
 */
public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
   private static final long serialVersionUID = -9209200509960368598L;
   /**
    * Shared by all factories, so each new factory takes the next pool number.
    */
   public static final AtomicInteger poolCount = new AtomicInteger(1);
   private final int priority;
   private final String namePrefix;
   private final boolean isDaemon;

   public NamedThreadFactory(String poolName) {
      this.namePrefix = new StringBuilder(poolName).append("-pool-").append(poolCount.getAndIncrement()).append("-thread-").toString();
      this.isDaemon = false;
      this.priority = Thread.NORM_PRIORITY;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      // Numbering starts at 0, so the first thread is "io-pool-1-thread-0".
      Thread thread = new NamedThread(this.namePrefix + this.getAndIncrement(), runnable);
      thread.setDaemon(this.isDaemon);
      // Each thread gets a new handler instance.
      thread.setUncaughtExceptionHandler(new UncaughtHandler());
      thread.setPriority(this.priority);
      return thread;
   }
}
