package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class TextAccumulator extends k {
    public final int mode;
    public final i7 result;
    public final Serializable buffer;

    public TextAccumulator() {
        this.mode = 1;
        this.result = new oq();
        this.buffer = new ArrayList();
    }

    @Override // unnamed.k
    public void a(CharSequence charSequence) {
        switch (this.mode) {
            case 1:
                ((ArrayList) this.buffer).add(charSequence);
                return;
            default:
                return;
        }
    }

    @Override // unnamed.k
    public final i7 d() {
        switch (this.mode) {
            case 0:
                return (jn) this.result;
            default:
                return (oq) this.result;
        }
    }

    @Override // unnamed.k
    public final k7 g(eh state) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                k7 range = null;
                if (state.g >= 4) {
                    return new k7(-1, state.c + 4, false);
                }
                if (state.h) {
                    range = k7.a(state.e);
                }
                return range;
        }
    }

    // Joins the collected lines, each followed by '\n', leaving out trailing blank lines.
    @Override // unnamed.k
    public void c() {
        switch (this.mode) {
            case 1:
                ArrayList lines = (ArrayList) this.buffer;
                int last = lines.size() - 1;
                findLast:
                while (last >= 0) {
                    CharSequence line = (CharSequence) lines.get(last);
                    for (int j = 0; j < line.length(); j++) {
                        char ch = line.charAt(j);
                        if (ch != ' ' && ch != '\t' && ch != '\n' && ch != '\u000b' && ch != '\f' && ch != '\r') {
                            break findLast;
                        }
                    }
                    last--;
                }
                StringBuilder sb = new StringBuilder();
                int i = 0;
                while (i < last + 1) {
                    sb.append((CharSequence) lines.get(i));
                    sb.append('\n');
                    i++;
                }
                String text = sb.toString();
                ((oq) this.result).a = text;
                return;
            default:
                return;
        }
    }

    @Override // unnamed.k
    public void f(uq renderer) {
        switch (this.mode) {
            case 0:
                renderer.f((String) this.buffer, (jn) this.result);
                return;
            default:
                return;
        }
    }

    public TextAccumulator(int i, String text) {
        this.mode = 0;
        this.result = new jn();
        ((jn) this.result).a = i;
        this.buffer = text;
    }
}
