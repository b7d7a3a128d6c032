/*
 * Lets a ProfileInstaller diagnostics callback be handed to an executor: the code and payload are
 * captured at construction and passed on unchanged when the runnable runs.
 */
package unnamed;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Defers one DiagnosticsCallback call; mode 0 picks DiagnosticsCallback.onResultReceived, any other value
 * DiagnosticsCallback.onDiagnosticReceived, with identical arguments.
 */
public final class DiagnosticsRunnable implements Runnable {
   public final ProfileInstaller.DiagnosticsCallback callback;
   public final int code;
   public final Object payload;
   public final int mode;

   public DiagnosticsRunnable(ProfileInstaller.DiagnosticsCallback callback, int code, Object payload, int mode) {
      this.mode = mode;
      this.callback = callback;
      this.code = code;
      this.payload = payload;
   }

   @Override
   public final void run() {
      // Each run makes exactly one callback call, so running the same instance twice delivers it
      // twice.
      switch (this.mode) {
          case 0: this.callback.onResultReceived(this.code, this.payload);
		  break;
          default: this.callback.onDiagnosticReceived(this.code, this.payload);
      }
   }
}
