package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final ArticleCommentRepository repository;

    public SuspendContinuation(ArticleCommentRepository articleCommentRepository, ContinuationBase continuationBase) {
        this.repository = articleCommentRepository;
        super(continuationBase);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resumed call. execute gets null arguments and reads its
        // state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.execute(null, null, null, this);
    }
}
