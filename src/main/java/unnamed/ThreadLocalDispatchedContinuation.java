package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class ThreadLocalDispatchedContinuation extends ResumeContinuation {
   private volatile boolean threadLocalIsSet;
   public final ThreadLocal threadLocal;

   public ThreadLocalDispatchedContinuation(Continuation a, CoroutineContext coroutineContext) {
      // Ensures the context contains the EmptyContext.instance key, adding it only when missing.
      super(a, coroutineContext.get(EmptyContext.instance) != null ? coroutineContext : coroutineContext.plus(EmptyContext.instance));
      this.threadLocal = new ThreadLocal<>();
      CoroutineContext context = a.getContext();
      // Unless the context carries a CoroutineDispatcher, the thread context is saved and restored at
      // once, and the old value is kept for afterResume.
      if (!(context.get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher)) {
         Object oldValue = ThreadContextKt.updateThreadContext(coroutineContext, null);
         ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
         saveThreadLocal(coroutineContext, oldValue);
      }
   }

   public final boolean tryRemoveThreadLocal() {
      boolean wasPresent;
      // Returns false only when a value was saved but this thread's slot is empty; the slot is
      // cleared in every case.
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
      this.threadLocal.set(new ObjectPair(context, oldValue));
   }

   @Override
   public final void afterResume(Object state) {
      // Restores the context saved for this thread, then clears the slot so it is not applied
      // twice.
      if (this.threadLocalIsSet) {
         ObjectPair pair = (ObjectPair)this.threadLocal.get();
         if (pair != null) {
            ThreadContextKt.restoreThreadContext((CoroutineContext)pair.component1(), pair.component2());
         }

         this.threadLocal.remove();
      }

      Object result = CompletionStateKt.recoverResult(state, this.continuation);
      Continuation continuation = this.continuation;
      CoroutineContext context = continuation.getContext();
      ThreadLocalDispatchedContinuation completion = null;
      Object oldValue = ThreadContextKt.updateThreadContext(context, null);
      // The marker means nothing was saved, so no completion is looked up.
      if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
         completion = updateUndispatchedCompletion(continuation, context, oldValue);
      }

      try {
         this.continuation.resumeWith(result);
      } catch (Throwable e) {
         // Restoration follows the same rule on the failure and the success path.
         if (completion == null || completion.tryRemoveThreadLocal()) {
            ThreadContextKt.restoreThreadContext(context, oldValue);
         }

         throw e;
      }

      if (completion == null || completion.tryRemoveThreadLocal()) {
         ThreadContextKt.restoreThreadContext(context, oldValue);
      }

   }

   /**
    * When the context is marked undispatched, finds the nearest undispatched coroutine up the
    * caller frames and saves the thread context into it; null when there is none or a dispatched
    * coroutine comes first.
    */
   public static ThreadLocalDispatchedContinuation updateUndispatchedCompletion(Continuation continuation, CoroutineContext context, Object oldValue) {
      if (!(continuation instanceof CoroutineStackFrame) || context.get(EmptyContext.instance) == null) {
         return null;
      }
      CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
      while (!(frame instanceof DispatchedCoroutine)) {
         frame = frame.getCallerFrame();
         if (frame == null) {
            return null;
         }
         if (frame instanceof ThreadLocalDispatchedContinuation) {
            ThreadLocalDispatchedContinuation completion = (ThreadLocalDispatchedContinuation) frame;
            completion.saveThreadLocal(context, oldValue);
            return completion;
         }
      }
      return null;
   }
}
