package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Mode 2 runs the task inline on the calling thread; mode 3, 4 and any unknown value post it to
 * the main thread.
 */
public final class ExecutorAdapter implements Executor {
   public final int mode;

   public ExecutorAdapter(int mode) {
      this.mode = mode;
   }

   @Override
   public final void execute(Runnable runnable) {
      switch (this.mode) {
          case 0: ArchTaskExecutor.getInstance().postToMainThread(runnable);
		  break;
          case 1: ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
		  break;
          case 2: runnable.run();
		  break;
          case 3: new Handler(Looper.getMainLooper()).post(runnable);
		  break;
          default: new Handler(Looper.getMainLooper()).post(runnable);
      }
   }
}
