package unnamed;

import androidx.profileinstaller.ProfileInstaller;
import java.lang.reflect.Method;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public final class StartupTask implements Runnable {
    public final int taskId;

    public final Context context;

    public StartupTask(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        // taskId chooses which startup call gets the context. Any id other than 0, 1 or 2 falls
        // through to ProfileInstaller.writeProfile; id 2 runs that on a new thread.
        switch (this.taskId) {
            case 0:
                syncLocales(this.context);
                return;
            case 1:
                syncLocales(this.context);
                return;
            case 2:
                new Thread(new StartupTask(this.context, 3)).start();
                return;
            default:
                ProfileInstaller.writeProfile(this.context);
                return;
        }
    }

    // AppCompatDelegate keeps the app's requested and stored locales in step; that step is package-private.
    private static void syncLocales(Context context) {
        try {
            Method sync = AppCompatDelegate.class.getDeclaredMethod("syncRequestedAndStoredLocales", Context.class);
            sync.setAccessible(true);
            sync.invoke(null, context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
