/*
 * Resumes a wrapped continuation within the thread context of its own context and restores that
 * context afterward. Any context saved for the current thread by saveThreadLocal is restored
 * first. The restore after the resume is skipped only when an undispatched completion reports that
 * its thread-local value is already gone.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ThreadLocalDispatchedContinuation extends ResumeContinuation {
   /**
    * Volatile so any thread sees that a context was saved; afterResume checks it before using the
    * ThreadLocal.
    */
   private volatile boolean threadLocalIsSet;
   public final ThreadLocal threadLocal;

   public ThreadLocalDispatchedContinuation(Continuation continuation, CoroutineContext coroutineContext) {
      // EmptyContext.instance is added only if the context does not already hold it.
      super(continuation, coroutineContext.get(EmptyContext.instance) != null ? coroutineContext : coroutineContext.plus(EmptyContext.instance));
      this.threadLocal = new ThreadLocal<>();
      CoroutineContext context = continuation.getContext();
      // Unless the context carries a CoroutineDispatcher, the thread context is saved and restored at
      // once, and the old value is kept for afterResume.
      if (!(context.get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher)) {
         Object oldValue = CoroutineLauncher.saveThreadContext(coroutineContext, null);
         CoroutineLauncher.restoreThreadContext(coroutineContext, oldValue);
         saveThreadLocal(coroutineContext, oldValue);
      }
   }

   /**
    * Returns false only when a value was once saved and the current thread now has none; the
    * thread's value is always removed.
    */
   public final boolean tryRemoveThreadLocal() {
      boolean wasPresent;
      if (this.threadLocalIsSet && this.threadLocal.get() == null) {
         wasPresent = true;
      } else {
         wasPresent = false;
      }

      this.threadLocal.remove();
      return !wasPresent;
   }

   public final void saveThreadLocal(CoroutineContext context, Object oldValue) {
      this.threadLocalIsSet = true;
      // The pair is stored for the calling thread only.
      this.threadLocal.set(new ObjectPair(context, oldValue));
   }

   @Override
   public final void afterResume(Object state) {
      if (this.threadLocalIsSet) {
         ObjectPair pair = (ObjectPair)this.threadLocal.get();
         if (pair != null) {
            CoroutineLauncher.restoreThreadContext((CoroutineContext)pair.component1(), pair.component2());
         }

         this.threadLocal.remove();
      }

      Object result = RuntimeHelpers.toState(state);
      Continuation continuation = this.continuation;
      CoroutineContext context = continuation.getContext();
      ThreadLocalDispatchedContinuation completion = null;
      Object oldValue = CoroutineLauncher.saveThreadContext(context, null);
      // When saveThreadContext returns the undispatched marker, completion stays null and the
      // context is always restored.
      if (oldValue != CoroutineLauncher.UNDISPATCHED_MARKER) {
         completion = AppPrefs.updateUndispatchedCompletion(continuation, context, oldValue);
      }

      try {
         this.continuation.resumeWith(result);
      } catch (Throwable e) {
         // The same restore rule applies on failure as on success, and the exception is then
         // rethrown.
         if (completion == null || completion.tryRemoveThreadLocal()) {
            CoroutineLauncher.restoreThreadContext(context, oldValue);
         }

         throw e;
      }

      if (completion == null || completion.tryRemoveThreadLocal()) {
         CoroutineLauncher.restoreThreadContext(context, oldValue);
      }

   }
}
