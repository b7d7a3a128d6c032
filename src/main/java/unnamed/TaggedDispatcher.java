/*
 * Puts several small helpers into one class whose two untyped slots are cast to whatever the
 * chosen role needs, so each instance is built for one role and used only with it. As a bitmap
 * memory cache, set, get and trimMemory work on a strong LRU in second and send bitmaps too large
 * for it to the weak cache in first. enqueue and poll form a synchronized FIFO of QueuedPost
 * items, and getValue and setValue make an observable property with its listeners in second.
 * dispatchRecursive walks HTML blocks, while requestPermissions and onImagesSelected read builder
 * and host objects out of the slots.
 */
package unnamed;

import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.collection.LruCache;
import androidx.fragment.app.FragmentActivity;

import coil.memory.MemoryCache;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.manager.SelectedManager;
import com.permissionx.guolindev.databinding.PermissionxDefaultDialogLayoutBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.html.HtmlTag;
import io.noties.markwon.html.MarkwonHtmlRenderer;
import io.noties.markwon.html.TagHandler;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.permissionx.guolindev.dialog.DefaultDialog;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;
import android.view.ViewGroup;
import java.net.SocketException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;
import kotlin.reflect.KProperty;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.ws.RealWebSocket;
import okio.Sink;
import okio.Source;
import spa.lyh.cn.chooser.fragment.ChooserFragment;

/**
 * One class serves several unrelated roles, and tag selects which one; first and second mean
 * different things per constructor. Tag 3 holds a sink/source pair, 5 holds a visitor and renderer, 8 a
 * weak cache and strong LRU, 9 a list and set, 10 an observable value, 2 a key/value pair. Calling
 * a method meant for another tag fails on its cast.
 */
public final class TaggedDispatcher implements StrongMemoryCache, ChooserFragment.Callback {
    // Selects which of the combined behaviours this instance provides.
    public final int tag;
    public Object first;
    public Object second;

    /**
     * Leaves first and second null, which is the empty state that enqueue and poll expect, with
     * head and tail both null.
     */
    public TaggedDispatcher(int tag) {
        this.tag = tag;
    }

    public TaggedDispatcher(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Tag 9: the given list only sets the capacity of a new empty ArrayList, since its items are
     * not copied, and the HashSet starts with capacity 3.
     */
    public TaggedDispatcher(ArrayList list) {
        this.tag = 9;
        this.first = new ArrayList(list.size());
        this.second = new HashSet(3);
    }

    /**
     * Tag 8: the LRU is given this instance so it can refer back to the dispatcher; first stays
     * the weak cache that receives oversized bitmaps.
     */
    public TaggedDispatcher(int maxSize, WeakMemoryCache weakCache) {
        this.tag = 8;
        this.first = weakCache;
        this.second = new StrongMemoryLru(maxSize, this);
    }

    /**
     * Tag 5: the fields take the arguments in reverse order, with the renderer in second and the
     * visitor in first.
     */
    public TaggedDispatcher(MarkwonHtmlRenderer renderer, MarkwonVisitor visitor) {
        this.tag = 5;
        this.second = renderer;
        this.first = visitor;
    }

    /**
     * Tag 3: the exchange's web-socket streams are split into sink (first) and source (second);
     * the SocketException is declared because of newWebSocketStreams.
     */
    public TaggedDispatcher(Exchange exchange) throws SocketException {
        this.tag = 3;
        RealWebSocket.Streams codec = exchange.newWebSocketStreams();
        this.first = codec.getSink();
        this.second = codec.getSource();
    }

    /**
     * Expects first to be a PermissionBuilder and second its ChainTask. If the dialog has nothing
     * to request, the chain finishes and no dialog is shown. Otherwise the dialog is shown and
     * made non-cancelable, so only its positive button moves things on, and that button's handler
     * gets the list still to request.
     */
    public static void requestPermissions(TaggedDispatcher dispatcher, List list, String message, String buttonText) {
        dispatcher.getClass();
        PermissionBuilder builder = (PermissionBuilder) dispatcher.first;
        ChainTask chainTask = (ChainTask) dispatcher.second;
        DefaultDialog dialog = new DefaultDialog(builder.getActivity(), list, message, buttonText, null, -1, -1);
        // The flag is set before the empty check, so the builder records a dialog call even when
        // no dialog appears.
        builder.showDialogCalled = true;
        List toRequest = dialog.getPermissionsToRequest();
        Intrinsics.checkNotNullExpressionValue(toRequest, "getPermissionsToRequest(...)");
        if (toRequest.isEmpty()) {
            chainTask.finish();
            return;
        }
        builder.currentDialog = dialog;
        dialog.show();
        // The binding is taken after show(), from the first child of the dialog's content view.
        PermissionxDefaultDialogLayoutBinding binding = PermissionxDefaultDialogLayoutBinding.bind(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (binding.permissionsLayout.getChildCount() == 0) {
            dialog.dismiss();
            chainTask.finish();
        }
        PermissionxDefaultDialogLayoutBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View positiveButton = binding2.positiveBtn;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        positiveButton.setClickable(true);
        positiveButton.setOnClickListener(new ClickHandler2(dialog, chainTask, toRequest, builder));
        Dialog currentDialog = builder.currentDialog;
        if (currentDialog != null) {
            currentDialog.setOnDismissListener(new DialogDismissListener(4, builder));
        }
    }

    @Override
    public final void set(MemoryCache.Key key, Bitmap bitmap, Map map) {
        // The size is the bitmap's allocation in bytes, checked against the LRU's maxSize.
        // Example: with maxSize 2,097,152, a 4,194,304-byte bitmap is too large, so any older
        // entry under its key is removed from the LRU, which stops get from returning it, and the
        // bitmap goes to the weak cache.
        int size = bitmap.getAllocationByteCount();
        LruCache cache = (StrongMemoryLru) this.second;
        if (size <= cache.maxSize()) {
            cache.put(key, new StrongMemoryLru.Entry(bitmap, map, size));
            return;
        }
        cache.remove(key);
        ((WeakMemoryCache) this.first).set(key, bitmap, map, size);
    }

    /**
     * Only meaningful on a tag 3 instance, where first holds the sink.
     */
    public final Sink getSink() {
        return (Sink) this.first;
    }

    /**
     * Nodes whose isClosed() is false are skipped with their whole subtree. A registered handler takes
     * over a node; otherwise its children are walked, with null children treated as empty.
     */
    public final void dispatchRecursive(List list) {
        MarkwonHtmlRenderer renderer = (MarkwonHtmlRenderer) this.second;
        for (HtmlTag.Block node : (List<HtmlTag.Block>) list) {
            if (node.isClosed()) {
                TagHandler handler = renderer.tagHandler(node.name());
                if (handler != null) {
                    handler.handle((MarkwonVisitor) this.first, renderer, node);
                } else {
                    List children = node.children();
                    // Null children count as an empty list, and the read-only wrapper keeps the
                    // recursion from changing the node's own list.
                    dispatchRecursive(children != null ? Collections.unmodifiableList(children) : Collections.EMPTY_LIST);
                }
            }
        }
    }

    /**
     * Singly linked queue through QueuedPost.next, with first as head and second as tail. Both are null or
     * both are non-null; notifyAll wakes any thread waiting on this monitor for a post.
     */
    public final synchronized void enqueue(QueuedPost post) {
        QueuedPost tail = (QueuedPost) this.second;
        if (tail != null) {
            tail.next = post;
            this.second = post;
        } else {
            if (((QueuedPost) this.first) != null) {
                // Reaching this point means the tail is null while the head is not, which breaks
                // the head/tail rule.
                throw new IllegalStateException("Head present, but no tail");
            }
            this.second = post;
            this.first = post;
        }
        notifyAll();
    }

    /**
     * Tag 10 getter: returns the stored value; the property is checked for null and otherwise
     * ignored.
     */
    public final Object getValue(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.first;
    }

    /**
     * First is the pick builder and second the host activity. An empty result returns without any
     * callback. Each Uri becomes a LocalMedia typed by the content resolver's MIME lookup and is
     * added to SelectedManager's shared result. A crop engine, if set, takes the Uris and gets a
     * weak link back to the builder; otherwise the result listener receives the selection.
     */
    public final void onImagesSelected(List list) {
        FragmentActivity activity = (FragmentActivity) this.second;
        ImagePickBuilder selector = (ImagePickBuilder) this.first;
        Intrinsics.checkNotNullParameter(list, "result");
        if (list.isEmpty()) {
            return;
        }
        // A Kotlin read-only list is rejected with a ClassCastException, because the list must be
        // usable as a MutableList.
        if ((list instanceof KMappedMarker) && !(list instanceof KMutableList)) {
            TypeIntrinsics.throwCce(list, "kotlin.collections.MutableList");
            throw null;
        }
        for (Uri uri : (List<Uri>) list) {
            LocalMedia media = LocalMedia.generateLocalMedia(uri.toString(), activity.getContentResolver().getType(uri));
            SelectedManager.getSelectedResult().add(media);
        }
        UCropEngine cropEngine = selector.cropEngine;
        if (cropEngine != null) {
            cropEngine.hostRef = new WeakReference(selector);
            selector.cropEngine.onStartCrop(activity, list);
            return;
        }
        OnResultCallbackListener listener = selector.resultListener;
        if (listener != null) {
            listener.onResult(SelectedManager.getSelectedResult());
        }
    }

    @Override
    public final MemoryCache.Value get(MemoryCache.Key key) {
        // Only the strong LRU is searched, so a bitmap held only in the weak cache gives null
        // here.
        StrongMemoryLru.Entry value = (StrongMemoryLru.Entry) ((StrongMemoryLru) this.second).get(key);
        if (value != null) {
            return new MemoryCache.Value(value.bitmap, value.extras);
        }
        return null;
    }

    public final Source getSource() {
        return (Source) this.second;
    }

    /**
     * Trim levels: BACKGROUND and up empties the cache; RUNNING_LOW up to UI_HIDDEN halves it
     * (size 800 becomes 400); all other levels leave it untouched.
     */
    @Override
    public final void trimMemory(int level) {
        LruCache cache = (StrongMemoryLru) this.second;
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            cache.evictAll();
        } else {
            if (ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW <= level && level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                cache.trimToSize(cache.size() / 2);
            }
        }
    }

    /**
     * Returns null on an empty queue instead of waiting. When the last item is taken, the tail is
     * cleared too, so head and tail become null together: polling A and then B from A→B leaves
     * both null.
     */
    public final synchronized QueuedPost poll() {
        QueuedPost head;
        head = (QueuedPost) this.first;
        if (head != null && (this.first = head.next) == null) {
            this.second = null;
        }
        return head;
    }

    /**
     * The value is stored before any listener runs, so each listener sees the new value. Listeners
     * run in list order, and the count is fixed first, so a listener added during the loop is
     * called only on the next set.
     */
    public final void setValue(KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.first = value;
        ArrayList listeners = (ArrayList) this.second;
        int size = listeners.size();
        int i = 0;
        while (i < size) {
            Object listener = listeners.get(i);
            i++;
            ((Function0) listener).invoke();
        }
    }

    @Override
    public final String toString() {
        // Tag 2 prints a CSS pair, so first "color" and second "red" give CssProperty{key='color',
        // value='red'}; tag 10 prints its value, and other tags use Object's default text.
        int tag = this.tag;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (tag) {
            case 2:
                return "CssProperty{key='" + ((String) firstValue) + "', value='" + ((String) secondValue) + "'}";
            case 10:
                return "ObservableProperty(value=" + firstValue + ")";
            default:
                return super.toString();
        }
    }
}
