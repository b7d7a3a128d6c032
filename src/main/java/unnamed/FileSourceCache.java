package unnamed;

public final class FileSourceCache extends Visitor {
   public FileSourceCache(SourceStore origin) {
      super(origin);
   }

   @Override
   public final ByteSink openSink(Token file) {
      // Creates the parent directory first so a sink for a new nested path can be opened; a path
      // without a parent skips this step.
      Token parent = file.parent();
      if (parent != null) {
         createParentDirectory(parent);
      }

      return super.openSink(file);
   }
}
