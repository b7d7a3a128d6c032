package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.collection.LruCache;
import androidx.fragment.app.FragmentActivity;

import coil.memory.MemoryCache$Key;
import coil.memory.RealStrongMemoryCache$cache$1;

import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.databinding.PermissionxDefaultDialogLayoutBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * One class serves several unrelated roles, and tag selects which one; first and second mean
 * different things per constructor. Tag 3 holds an fj/gj pair, 5 holds a visitor and renderer, 8 a
 * weak cache and strong LRU, 9 a list and set, 10 an observable value, 2 a key/value pair. Calling
 * a method meant for another tag fails on its cast.
 */
public final class TaggedDispatcher implements r70, x80, bx {
    // Selects which of the combined behaviours this instance provides.
    public final int tag;
    public Object first;
    public Object second;

    public TaggedDispatcher(int i) {
        this.tag = i;
    }

    public TaggedDispatcher(int i, Object first, Object second) {
        this.tag = i;
        this.first = first;
        this.second = second;
    }

    public TaggedDispatcher(ArrayList list) {
        this.tag = 9;
        this.first = new ArrayList(list.size());
        this.second = new HashSet(3);
    }

    public TaggedDispatcher(int maxSize, j7 weakCache) {
        this.tag = 8;
        this.first = weakCache;
        this.second = new RealStrongMemoryCache$cache$1(maxSize, this);
    }

    public TaggedDispatcher(yw renderer, jx visitor) {
        this.tag = 5;
        this.second = renderer;
        this.first = visitor;
    }

    public TaggedDispatcher(hj exchange) {
        this.tag = 3;
        jj codec = exchange.c;
        this.first = new fj(exchange, codec.i().b(), -1L, true);
        this.second = new gj(exchange, codec.i().getSource(), -1L, true);
    }

    public static void requestPermissions(TaggedDispatcher dispatcher, List list, String message, String buttonText) {
        dispatcher.getClass();
        l00 builder = (l00) dispatcher.first;
        q30 chainTask = (q30) dispatcher.second;
        ye dialog = new ye(builder.a(), list, message, buttonText);
        builder.g = true;
        List toRequest = dialog.c;
        ir.k(toRequest, "getPermissionsToRequest(...)");
        // Nothing left to request, so the chain continues without showing the dialog.
        if (toRequest.isEmpty()) {
            chainTask.a();
            return;
        }
        builder.c = dialog;
        dialog.show();
        PermissionxDefaultDialogLayoutBinding binding = dialog.j;
        // The binding is read only after show(); a missing binding ends in an exception.
        if (binding == null) {
            ir.P("binding");
            throw null;
        }
        if (binding.i.getChildCount() == 0) {
            dialog.dismiss();
            chainTask.a();
        }
        PermissionxDefaultDialogLayoutBinding binding2 = dialog.j;
        if (binding2 == null) {
            ir.P("binding");
            throw null;
        }
        View positiveButton = binding2.j;
        // Only the positive button can close the dialog, so back and outside touches are disabled.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        positiveButton.setClickable(true);
        positiveButton.setOnClickListener(new ClickHandler2(dialog, chainTask, toRequest, builder));
        Dialog currentDialog = builder.c;
        if (currentDialog != null) {
            currentDialog.setOnDismissListener(new DialogDismissListener(4, builder));
        }
    }

    @Override
    public final void a(MemoryCache$Key key, Bitmap bitmap, Map map) {
        // A bitmap larger than the whole strong cache is dropped from it, together with any older
        // entry under the same key so get cannot return stale pixels. It is then handed to the
        // weak cache instead.
        int size = x7.o(bitmap);
        LruCache cache = (RealStrongMemoryCache$cache$1) this.second;
        if (size <= cache.maxSize()) {
            cache.put(key, new r20(bitmap, map, size));
            return;
        }
        cache.remove(key);
        ((j7) this.first).d(key, bitmap, map, size);
    }

    @Override
    public final b70 b() {
        return (fj) this.first;
    }

    /**
     * Nodes whose d() is false are skipped with their whole subtree. A registered handler takes
     * over a node; otherwise its children are walked, with null children treated as empty.
     */
    public final void dispatchRecursive(List list) {
        yw renderer = (yw) this.second;
        for (yn node : (List<yn>) list) {
            if (node.d()) {
                s90 handler = renderer.y(node.a);
                if (handler != null) {
                    handler.a((jx) this.first, renderer, node);
                } else {
                    ArrayList children = node.f;
                    dispatchRecursive(children != null ? Collections.unmodifiableList(children) : Collections.EMPTY_LIST);
                }
            }
        }
    }

    /**
     * Singly linked queue through k00.c, with first as head and second as tail. Both are null or
     * both are non-null; notifyAll wakes any thread waiting on this monitor for a post.
     */
    public final synchronized void enqueue(k00 post) {
        k00 tail = (k00) this.second;
        if (tail != null) {
            tail.c = post;
            this.second = post;
        } else {
            if (((k00) this.first) != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.second = post;
            this.first = post;
        }
        notifyAll();
    }

    public final Object getValue(rt property) {
        ir.l(property, "property");
        return this.first;
    }

    public final void onImagesSelected(List list) {
        FragmentActivity activity = (FragmentActivity) this.second;
        t00 selector = (t00) this.first;
        ir.l(list, "result");
        if (list.isEmpty()) {
            return;
        }
        if ((list instanceof lt) && !(list instanceof mt)) {
            me0.N(list, "kotlin.collections.MutableList");
            throw null;
        }
        for (Uri uri : (List<Uri>) list) {
            LocalMedia media = ir.e(activity, uri.toString());
            ((ArrayList) u00.l().f).add(media);
        }
        xp cropEngine = selector.d;
        if (cropEngine != null) {
            cropEngine.a = new WeakReference(selector);
            selector.d.onStartCrop(activity, list);
            return;
        }
        wy listener = selector.g;
        if (listener != null) {
            listener.onResult((ArrayList) u00.l().f);
        }
    }

    @Override
    public final ay g(MemoryCache$Key key) {
        r20 value = (r20) ((RealStrongMemoryCache$cache$1) this.second).get(key);
        if (value != null) {
            return new ay(value.a, value.b);
        }
        return null;
    }

    @Override
    public final v70 getSource() {
        return (gj) this.second;
    }

    /**
     * Trim levels: 40 and up empties the cache; 10 to 19 halves it (size 800 becomes 400); all
     * other levels leave it untouched.
     */
    @Override
    public final void h(int i) {
        LruCache cache = (RealStrongMemoryCache$cache$1) this.second;
        if (i >= 40) {
            cache.evictAll();
        } else {
            if (10 <= i && i < 20) {
                cache.trimToSize(cache.size() / 2);
            }
        }
    }

    public final synchronized k00 poll() {
        k00 head;
        head = (k00) this.first;
        // When the removed head was the last node, the tail is cleared too, so the next enqueue
        // starts a fresh chain. Returns null when empty.
        if (head != null && (this.first = head.c) == null) {
            this.second = null;
        }
        return head;
    }

    /**
     * Listeners run in list order after the value is stored. The size is read once, so listeners
     * added during notification wait for the next change.
     */
    public final void setValue(rt property, Object value) {
        ir.l(property, "property");
        this.first = value;
        ArrayList listeners = ((e70) this.second).h;
        int size = listeners.size();
        int i = 0;
        while (i < size) {
            Object listener = listeners.get(i);
            i++;
            ((kl) listener).invoke();
        }
    }

    @Override
    public final String toString() {
        int i = this.tag;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Only tags 2 and 10 have their own text.
        switch (i) {
            case 2:
                return "CssProperty{key='" + ((String) firstValue) + "', value='" + ((String) secondValue) + "'}";
            case 10:
                return "ObservableProperty(value=" + firstValue + ")";
            default:
                return super.toString();
        }
    }
}
