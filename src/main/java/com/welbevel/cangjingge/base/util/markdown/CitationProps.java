/*
 * Typed RenderProps keys through which the citation visitor hands a node's group index, cite id,
 * context and colour resource ids to the span factories. A single shared INSTANCE exposes them,
 * and the private constructor blocks other instances.
 */
package com.welbevel.cangjingge.base.util.markdown;

import io.noties.markwon.Prop;

public final class CitationProps {

    public final Prop getCONTEXT() { return CONTEXT; }

    public final Prop getBG_COLOR() { return BG_COLOR; }

    public final Prop getTEXT_COLOR() { return TEXT_COLOR; }

    public final Prop getGROUP_INDEX() { return GROUP_INDEX; }

    public final Prop getCITE_ID() { return CITE_ID; }

    private CitationProps() {
    }

    private static final Prop CONTEXT = Prop.of("citation-context");
    private static final Prop BG_COLOR = Prop.of("citation-bg-color");
    private static final Prop TEXT_COLOR = Prop.of("citation-text-color");
    private static final Prop GROUP_INDEX = Prop.of("citation-group-index");
    private static final Prop CITE_ID = Prop.of("citation-cite_id");

    public static final CitationProps INSTANCE = new CitationProps();
}
