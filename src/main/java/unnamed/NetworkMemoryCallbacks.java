/*
 * Holds an image loader only weakly and, while it lives, tracks online state through a network
 * monitor and trims its memory caches on memory callbacks. Once the loader has been collected, any
 * callback releases this object instead. All of its methods are synchronized on this instance.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import coil.memory.MemoryCache;

import java.lang.ref.WeakReference;

public final class NetworkMemoryCallbacks implements ComponentCallbacks2 {
   /**
    * The loader is held only weakly, so these callbacks do not keep it alive; release clears the
    * reference.
    */
   public final WeakReference ownerRef;
   public NetworkMonitor connectivityMonitor;
   public Context appContext;
   public boolean isOnline;
   public boolean released;

   public NetworkMemoryCallbacks(RealImageLoader imageLoader) {
      this.ownerRef = new WeakReference<>(imageLoader);
      // The object counts as online until a monitor reports otherwise.
      this.isOnline = true;
   }

   /**
    * Builds the monitor once; after that, each call returns early.
    */
   public final synchronized void refreshNetworkMonitor() {
      RealImageLoader imageLoader = (RealImageLoader)ownerRef.get();
      if (imageLoader == null) {
         this.release();
      } else {
         NetworkMonitor monitor;
         if (this.connectivityMonitor != null) {
            return;
         }

         // EMPTY is used when the option is off, the manager is missing, the permission is not
         // granted, or building the observer throws.
         if (imageLoader.options.networkObserverEnabled) {
            Context context = imageLoader.context;
            ConnectivityManager manager = ContextCompat.getSystemService(context, ConnectivityManager.class);
            if (manager != null
                  && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
               try {
                  monitor = new NetworkObserver(manager, this);
               } catch (Exception e) {
                  monitor = NetworkMonitor.EMPTY;
               }
            } else {
               monitor = NetworkMonitor.EMPTY;
            }
         } else {
            monitor = NetworkMonitor.EMPTY;
         }

         this.connectivityMonitor = monitor;
         // The online state starts from the monitor's own view.
         this.isOnline = monitor.isOnline();
      }
   }

   /**
    * Keeps the latest online state while the loader lives; once it is gone, releases instead.
    */
   public final synchronized void onConnectivityChange(boolean isOnline) {
      if (ownerRef.get() == null) {
         this.release();
      } else {
         this.isOnline = isOnline;
      }
   }

   public final synchronized void release() {
      // A second call does nothing, so release can be reached from several callbacks without harm.
      if (this.released) {
         return;
      }

      this.released = true;
      Context context = this.appContext;
      // Callbacks are unregistered only if an app context has been set.
      if (context != null) {
         context.unregisterComponentCallbacks(this);
      }

      NetworkMonitor monitor = this.connectivityMonitor;
      if (monitor != null) {
         monitor.shutdown();
      }

      this.ownerRef.clear();
   }

   @Override
   public final synchronized void onConfigurationChanged(Configuration newConfig) {
      if (this.ownerRef.get() == null) {
         this.release();
      }
   }

   @Override
   public final synchronized void onLowMemory() {
      // Low memory counts as TRIM_MEMORY_COMPLETE, which clears the cache below.
      this.onTrimMemory(TRIM_MEMORY_COMPLETE);
   }

   @Override
   public final synchronized void onTrimMemory(int level) {
      RealImageLoader realImageLoader = (RealImageLoader)ownerRef.get();
      if (realImageLoader != null) {
         ServicePair pair = (ServicePair)realImageLoader.memoryCacheLazy.getValue();
         if (pair != null) {
            // The first service is trimmed at every level before the cache check.
            pair.first.trimMemory(level);
            MemoryCache cache = pair.second;

            synchronized (cache) {
               // UI_HIDDEN and the levels below RUNNING_LOW, such as RUNNING_MODERATE, keep the cache.
               if (level >= TRIM_MEMORY_RUNNING_LOW && level != TRIM_MEMORY_UI_HIDDEN) {
                  cache.clear();
               }
            }
         }
      } else {
         this.release();
      }
   }
}
