package unnamed;

public final class RecursiveTransformer extends Visitor {
    public RecursiveTransformer(FileStore delegate) {
        super(delegate);
    }

    @Override
    public final ByteSink sink(Token token) {
        Token link = token.parent();
        if (link != null) {
            createDirectories(link);
        }
        return super.sink(token);
    }
}
