/*
 * Wraps an okio Source in one of two modes chosen by constructor. Kind 0 records a failed read's
 * exception in target before rethrowing it. Kind 1 holds a ResourceOwner in target and closes its
 * resource whenever the source is closed. target therefore holds an exception or a ResourceOwner
 * depending on kind.
 */
package unnamed;

import java.io.IOException;
import java.io.Closeable;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ForwardingSourceWrapper extends ForwardingSource {
    public final int kind;
    /**
     * For kind 0 this stays null until a read fails, and then holds the latest exception.
     */
    public Object target;

    public ForwardingSourceWrapper(Source source) {
        super(source);
        this.kind = 0;
    }

    public ForwardingSourceWrapper(Source source, ResourceOwner resourceOwner) {
        super(source);
        this.kind = 1;
        this.target = resourceOwner;
    }

    @Override
    public void close() throws IOException {
        switch (this.kind) {
            case 1:
                ((ResourceOwner) this.target).resource.close();
                super.close();
                return;
            default:
                super.close();
                return;
        }
    }

    @Override
    public long read(Buffer buffer, long byteCount) throws IOException {
        switch (this.kind) {
            case 0:
                // remember the failure so the owner can inspect it later
                try {
                    return super.read(buffer, byteCount);
                } catch (Exception e) {
                    this.target = e;
                    throw e;
                }
            default:
                return super.read(buffer, byteCount);
        }
    }

    /**
     * Holds the resource that kind 1 closes together with the source.
     */
    public static final class ResourceOwner {
        public final Closeable resource;

        public ResourceOwner(Closeable resource) {
            this.resource = resource;
        }
    }
}
