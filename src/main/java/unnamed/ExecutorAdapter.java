package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.webkit.WebStorageCompat;

import java.util.concurrent.Executor;

/**
 * Mode 2 runs the task inline on the calling thread; mode 4 and any unknown value go to
 * WebStorageCompat.a.
 */
public final class ExecutorAdapter implements Executor {
   public final int mode;

   public ExecutorAdapter(int mode) {
      this.mode = mode;
   }

   @Override
   public final void execute(Runnable runnable) {
      switch (this.mode) {
          case 0: ArchTaskExecutor.a(runnable);
		  break;
          case 1: ArchTaskExecutor.b(runnable);
		  break;
          case 2: runnable.run();
		  break;
          case 3: WebStorageCompat.b(runnable);
		  break;
          default: WebStorageCompat.a(runnable);
      }
   }
}
