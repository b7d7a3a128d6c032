package com.welbevel.cangjingge.base.util.markdown;

import unnamed.PropKey;

/**
 * Render-prop keys shared by the citation visitor, which writes them, and the span providers,
 * which read them. Each key needs its own distinct name.
 */
public final class CitationProps {

    public final PropKey getCONTEXT() { return CONTEXT; }

    public final PropKey getBG_COLOR() { return BG_COLOR; }

    public final PropKey getTEXT_COLOR() { return TEXT_COLOR; }

    public final PropKey getGROUP_INDEX() { return GROUP_INDEX; }

    public final PropKey getCITE_ID() { return CITE_ID; }

    private CitationProps() {
    }

    private static final PropKey CONTEXT = new PropKey("citation-context");
    private static final PropKey BG_COLOR = new PropKey("citation-bg-color");
    private static final PropKey TEXT_COLOR = new PropKey("citation-text-color");
    private static final PropKey GROUP_INDEX = new PropKey("citation-group-index");
    private static final PropKey CITE_ID = new PropKey("citation-cite_id");

    public static final CitationProps INSTANCE = new CitationProps();
}
