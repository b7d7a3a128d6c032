/*
 * Runs one of several jobs chosen by the int given at construction, each acting on a target object
 * cast to the type that job needs. Type 0 pushes a TextView's own text back through setText, and
 * type 1 does nothing. Type 2 classifies the current network into a state from 1 to 8 and tells
 * the NetworkUtils receiver's listeners when that state changes. Type 3 moves a shimmer gradient
 * along and posts itself again. Any other type runs an OkHttp TaskRunner worker loop, reaching
 * private receiver fields and TaskRunner's afterRun through reflection.
 */
package unnamed;

import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskLoggerKt;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

public final class ActionRunnable implements Runnable {
   /**
    * Selects the branch in run: 0 to 3 have their own cases, and any other value falls to the
    * TaskRunner loop.
    */
   public final int type;
   /**
    * Cast per branch to TextView, NetworkChangedReceiver, ShimmerSkeletonAnimator or TaskRunner;
    * type 1 never reads it.
    */
   public final Object target;

   public ActionRunnable(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0: {
            TextView textView = (TextView)this.target;
            // Setting the text to its current value changes no content but makes the TextView
            // apply that text again.
            textView.setText(textView.getText());
            return;
         }
         case 1:
            return;
         case 2: {
            // The enum's declaration order is what the index lookup below relies on.
            NetworkUtils.NetworkType[] networkTypes = NetworkUtils.NetworkType.values();
            // Only the Wi-Fi path keeps this starting value of 2; every other path overwrites it.
            int state = 2;
            ConnectivityManager manager = (ConnectivityManager)Utils.getApp()
               .getSystemService("connectivity");
            NetworkInfo ethernetInfo;
            NetworkInfo.State ethernetState;
            // A connected or connecting Ethernet link gives state
            // 1, and the active network is not consulted.
            if (manager == null || (ethernetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)) == null
                  || (ethernetState = ethernetInfo.getState()) == null
                  || ethernetState != NetworkInfo.State.CONNECTED && ethernetState != NetworkInfo.State.CONNECTING) {
               // The service is fetched a second time here, and a null manager counts as having no
               // active network.
               ConnectivityManager activeManager = (ConnectivityManager)Utils.getApp()
                  .getSystemService("connectivity");
               NetworkInfo info = activeManager == null ? null : activeManager.getActiveNetworkInfo();
               // With no active network, or one that is not available, the state is 8 and
               // listeners are told of a disconnect.
               if (info == null || !info.isAvailable()) {
                  state = 8;
               } else if (info.getType() != ConnectivityManager.TYPE_WIFI) {
                  // An active network that is neither Wi-Fi nor mobile gives state 7.
                  if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                     switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_GSM:
                           // These older mobile subtypes give state 6.
                           state = 6;
                           break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                           // These subtypes give state 5.
                           state = 5;
                           break;
                        // LTE and IWLAN map to 4; NR maps to 3.
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                           state = 4;
                           break;
                        case TelephonyManager.NETWORK_TYPE_NR:
                           state = 3;
                           break;
                        default: {
                           // An unlisted subtype is judged by its name: the three names below give
                           // 5, and any other gives 7.
                           String subtypeName = info.getSubtypeName();
                           state = subtypeName.equalsIgnoreCase("TD-SCDMA")
                                 || subtypeName.equalsIgnoreCase("WCDMA")
                                 || subtypeName.equalsIgnoreCase("CDMA2000")
                              ? 5
                              : 7;
                           break;
                        }
                     }
                  } else {
                     state = 7;
                  }
               }
            } else {
               state = 1;
            }

            NetworkUtils.NetworkChangedReceiver receiver = (NetworkUtils.NetworkChangedReceiver)this.target;
            // Both the listener set and the last type are read by reflection on each run.
            Set listeners = (Set) receiverField(receiver, "mListeners");
            // Listeners are only visited when the state differs from the last recorded one, so a
            // repeated state is a no-op.
            // State n is NetworkType n - 1 (1 Ethernet ... 8 none).
            NetworkUtils.NetworkType type = networkTypes[state - 1];
            // Enum constants are compared by identity; for example, Wi-Fi gives state 2,
            // networkTypes[1], and nothing happens if that type is already stored.
            if (receiverField(receiver, "mType") != type) {
               setReceiverField(receiver, "mType", type);
               // State 8 calls onDisconnected on every listener, and any other state calls
               // onConnected with the new type.
               if (state == 8) {
                  Iterator iterator = listeners.iterator();
                  while (iterator.hasNext()) {
                     ((NetworkUtils.OnNetworkStatusChangedListener) iterator.next()).onDisconnected();
                  }
               } else {
                  Iterator iterator = listeners.iterator();
                  while (iterator.hasNext()) {
                     ((NetworkUtils.OnNetworkStatusChangedListener) iterator.next()).onConnected(type);
                  }
               }
            }
            return;
         }
         case 3: {
            ShimmerSkeletonAnimator shimmer = (ShimmerSkeletonAnimator)this.target;
            // The offset is the fraction of the current period that has passed; for example, a
            // duration of 1000 at time 12345 gives start 12000, end 13000 and offset 0.345.
            long durationMillis = shimmer.shimmerDuration;
            Matrix matrix = shimmer.gradientMatrix;
            float offset;
            // Ordinal 1 runs the same fraction in reverse (0.655 in that example), and any other
            // ordinal throws.
            switch (shimmer.shimmerDirection.ordinal()) {
               case 0: {
                  double now = System.currentTimeMillis();
                  double duration = durationMillis;
                  double start = Math.floor(now / duration) * duration;
                  double end = duration + start;
                  offset = (float)((now - start) / (end - start));
                  break;
               }
               case 1: {
                  double now = System.currentTimeMillis();
                  double duration = durationMillis;
                  double start = Math.floor(now / duration) * duration;
                  double end = duration + start;
                  offset = (float)1 - (float)((now - start) / (end - start));
                  break;
               }
               default:
                  throw new NoWhenBranchMatchedException();
            }

            float shimmerW = shimmer.shimmerWidth;
            float startX = -(shimmerW * 2);
            // The sweep is 5 × width, so the translation runs from -2w to 3w; for example, width
            // 100 at offset 0.345 gives -200 + 500 × 0.345 = -27.5.
            float sweep = shimmerW + shimmerW * 2 - startX;
            matrix.setTranslate(startX + sweep * offset, 0.0F);
            // The shader takes the moved matrix, and the invalidate call makes the view draw the
            // new position.
            shimmer.getShimmerPaint().getShader().setLocalMatrix(matrix);
            shimmer.getView().invalidate();
            Handler handler = shimmer.handler;
            // The runnable posts itself again after the delay from translationLazy, and a null
            // handler ends the cycle.
            if (handler != null) {
               handler.postDelayed(this, ((Number)shimmer.translationLazy.getValue()).longValue());
            }
            return;
         }
         default: {
            TaskRunner runner = (TaskRunner)this.target;
            Task task;
            // A null pick means no task is ready, and the method returns before the thread name is
            // touched.
            synchronized (runner) {
               // The task pick happens under the runner lock.
               task = runner.awaitTaskToRun();
            }
            if (task == null) {
               return;
            }

            Thread thread = Thread.currentThread();
            // The thread's own name is saved here and put back by the finally block on every exit.
            String oldThreadName = thread.getName();
            try {
               while (true) {
                  try {
                     // Each task runs under its own name as the thread name.
                     thread.setName(task.getName());
                     Logger logger = TaskRunner.Companion.getLogger();
                     TaskQueue owner = task.getQueue$okhttp();
                     Intrinsics.checkNotNull(owner);
                     // Logging is checked once per task; when it is off, startNs stays -1 and is
                     // never read.
                     boolean loggable = logger.isLoggable(Level.FINE);
                     long startNs;
                     if (loggable) {
                        startNs = System.nanoTime();
                        TaskLoggerKt.taskLog(task, owner, () -> "starting");
                     } else {
                        startNs = -1L;
                     }

                     long delayNanos;
                     try {
                        // runOnce returns the delay passed to afterRun; a failure is logged with
                        // its elapsed time and rethrown to the outer catch.
                        delayNanos = task.runOnce();
                     } catch (Throwable runFailure) {
                        if (loggable) {
                           long failedNs = System.nanoTime() - startNs;
                           TaskLoggerKt.taskLog(task, owner, () -> "failed a run in " + TaskLoggerKt.formatDuration(failedNs));
                        }
                        throw runFailure;
                     }

                     if (loggable) {
                        long finishedNs = System.nanoTime() - startNs;
                        TaskLoggerKt.taskLog(task, owner, () -> "finished run in " + TaskLoggerKt.formatDuration(finishedNs));
                     }

                     Task next;
                     synchronized (runner) {
                        // Recording the finished run and picking the next task share one lock, so
                        // no other thread changes the runner in between.
                        afterRun(runner, task, delayNanos);
                        next = runner.awaitTaskToRun();
                     }
                     // With no next task the worker returns and the finally block restores the
                     // thread name.
                     if (next == null) {
                        return;
                     }
                     task = next;
                  } catch (Throwable failure) {
                     synchronized (runner) {
                        // A failed or interrupted run is reported to afterRun with -1 before the
                        // failure is handled.
                        afterRun(runner, task, -1L);
                     }
                     // An interrupted worker stops quietly; any other failure propagates.
                     if (!(failure instanceof InterruptedException)) {
                        throw failure;
                     }
                     // Catching InterruptedException clears the thread's interrupt flag, so it is
                     // set again for code further up the stack.
                     Thread.currentThread().interrupt();
                     return;
                  }
               }
            } finally {
               thread.setName(oldThreadName);
            }
         }
      }
   }

   // NetworkChangedReceiver keeps its last network type and its listeners private.
   private static Object receiverField(NetworkUtils.NetworkChangedReceiver receiver, String name) {
      // The field is looked up on each call, and any reflective failure becomes an
      // IllegalStateException.
      try {
         Field field = NetworkUtils.NetworkChangedReceiver.class.getDeclaredField(name);
         field.setAccessible(true);
         return field.get(receiver);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   /**
    * Writes a private receiver field by reflection, wrapping failures the same way as
    * receiverField.
    */
   private static void setReceiverField(NetworkUtils.NetworkChangedReceiver receiver, String name, Object value) {
      try {
         Field field = NetworkUtils.NetworkChangedReceiver.class.getDeclaredField(name);
         field.setAccessible(true);
         field.set(receiver, value);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   // TaskRunner's private afterRun: reschedules the task after delayNanos (-1 drops it) and frees its queue.
   private static void afterRun(TaskRunner runner, Task task, long delayNanos) {
      try {
         // An exception thrown inside afterRun arrives as an InvocationTargetException, a
         // ReflectiveOperationException, so it too becomes an IllegalStateException.
         Method method = TaskRunner.class.getDeclaredMethod("afterRun", Task.class, long.class);
         method.setAccessible(true);
         method.invoke(runner, task, delayNanos);
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
