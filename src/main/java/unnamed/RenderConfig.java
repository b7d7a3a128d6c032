/*
 * Both maps start empty. A node class without an entry in spanFactories gets no spans from
 * RenderVisitorImpl.setSpans.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What drawing markdown is set up with (as markwon's MarkwonConfiguration): the span provider of
 * each node class and the image processor.
 */
public final class RenderConfig implements SpanRegion {
    public final Map<Class<?>, SpanProvider> spanFactories = new HashMap<>();
    public final CollectionsUtil imageProcessor = new CollectionsUtil();
}
