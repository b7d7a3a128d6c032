/*
 * Path parsing and joining over UTF-8 byte strings, accepting both '/' and '\' as separators.
 * rootLength measures a path's root prefix, and resolve joins a parent and a child and passes the
 * bytes to normalize. normalize reduces leading separators, keeps a drive letter, splits on either
 * separator, drops "." and empty segments, and optionally collapses "..". findSeparator,
 * separatorFor and separatorOf choose the output separator, falling back to
 * Token.DIRECTORY_SEPARATOR.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;

public abstract class PathUtils {
   public static final ByteString SLASH;
   public static final ByteString BACKSLASH;
   /**
    * SLASHES serves as a set of bytes for indexOfElement, matching whichever separator comes
    * first.
    */
   public static final ByteString SLASHES;
   public static final ByteString DOT;
   public static final ByteString DOT_DOT;

   static {
      SLASH = ByteString.encodeUtf8("/");
      BACKSLASH = ByteString.encodeUtf8("\\");
      SLASHES = ByteString.encodeUtf8("/\\");
      DOT = ByteString.encodeUtf8(".");
      DOT_DOT = ByteString.encodeUtf8("..");
   }

   /**
    * Returns the length of the root prefix, or -1 for an empty or relative path; 47, 92 and 58 are
    * the ASCII codes for '/', '\' and ':'. For example, "/a" gives 1, \\server\share gives 8, "\a"
    * gives 1 and C:\x gives 3.
    */
   public static final int rootLength(Token path) {
      ByteString bytes = path.bytes;
      if (bytes.size() == 0) {
         return -1;
      } else if (bytes.getByte(0) == 47) {
         return 1;
      } else if (bytes.getByte(0) == 92) {
         // UNC path: the root runs up to the next backslash
         if (bytes.size() > 2 && bytes.getByte(1) == 92) {
            ByteString other = BACKSLASH;
            Intrinsics.checkNotNullParameter(other, "other");
            int index;
            // With no further backslash the whole string is the root, so \\server gives 8.
            if ((index = bytes.indexOf(other, 2)) == -1) {
               index = bytes.size();
            }

            return index;
         } else {
            return 1;
         }
      } else if (bytes.size() > 2 && bytes.getByte(1) == 58 && bytes.getByte(2) == 92) {
         // ASCII 97 to 122 are a to z and 65 to 90 are A to Z; "C:" alone is too short to reach
         // this check.
         char letter = (char) bytes.getByte(0);
         boolean isLetter;
         if (97 <= letter && letter < 123) {
            isLetter = true;
         } else {
            isLetter = false;
         }

         if (!isLetter) {
            if (65 <= letter && letter < 91) {
               isLetter = true;
            } else {
               isLetter = false;
            }

            if (!isLetter) {
               // A non-letter before ":\", as in 1:\x, is not treated as a root.
               return -1;
            }
         }

         return 3;
      } else {
         return -1;
      }
   }

   /**
    * A child with a root or a volume letter replaces the parent outright. Otherwise the separator
    * comes from the parent, else the child, else Token.DIRECTORY_SEPARATOR, so parent a\b and
    * child c give a\b\c.
    */
   public static final Token resolve(Token parent, Token child, boolean normalize) {
      Intrinsics.checkNotNullParameter(child, "child");
      if (rootLength(child) == -1 && child.volumeLetter() == null) {
         ByteString separator = findSeparator(parent);
         if (separator == null) {
            if ((separator = findSeparator(child)) == null) {
               separator = separatorOf(Token.DIRECTORY_SEPARATOR);
            }
         }

         Buffer buffer = new Buffer();
         buffer.write(parent.bytes);
         // An empty parent gets no separator, so resolving c against it gives just c.
         if (buffer.size > 0L) {
            buffer.write(separator);
         }

         buffer.write(child.bytes);
         return normalize(buffer, normalize);
      } else {
         return child;
      }
   }

   /**
    * '/' wins whenever it appears anywhere, so a mixed path like a\b/c yields '/'; null means the
    * path contains neither separator.
    */
   public static final ByteString findSeparator(Token path) {
      ByteString separator;
      if (path.bytes.indexOf(SLASH) != -1) {
         separator = SLASH;
      } else {
         separator = null;
      }

      return separator == null ? (path.bytes.indexOf(BACKSLASH) != -1 ? BACKSLASH : null) : separator;
   }

   /**
    * Consumes the buffer. Two or more leading backslashes mark a UNC path and are written back as
    * two; any other run of leading separators collapses to one, so //a becomes /a. With normalize
    * false, ".." segments are kept unless they sit directly under an absolute root.
    */
   public static final Token normalize(Buffer buffer, boolean normalize) {
      Buffer result = new Buffer();
      ByteString separator = null;
      int leadingSlashes = 0;

      while (true) {
         if (!buffer.startsWith(SLASH)) {
            ByteString backslash = BACKSLASH;
            if (!buffer.startsWith(backslash)) {
               boolean windowsUncPath;
               if (leadingSlashes >= 2 && Intrinsics.areEqual(separator, backslash)) {
                  windowsUncPath = true;
               } else {
                  windowsUncPath = false;
               }

               ByteString slashes = SLASHES;
               if (windowsUncPath) {
                  Intrinsics.checkNotNull(separator);
                  result.write(separator);
                  result.write(separator);
               } else if (leadingSlashes > 0) {
                  Intrinsics.checkNotNull(separator);
                  result.write(separator);
               } else {
                  // Reached only when there are no leading separators; the first separator
                  // anywhere in the path picks the output separator.
                  long limit = buffer.indexOfElement(slashes);
                  if (separator == null) {
                     if (limit == -1L) {
                        separator = separatorOf(Token.DIRECTORY_SEPARATOR);
                     } else {
                        separator = separatorFor(buffer.getByte(limit));
                     }
                  }

                  // keep a drive letter root such as "C:" or "C:\"
                  if (Intrinsics.areEqual(separator, backslash) && buffer.size >= 2L && buffer.getByte(1L) == 58) {
                     char letter = (char) buffer.getByte(0L);
                     if ('a' <= letter && letter < '{' || 'A' <= letter && letter < '[') {
                        // limit is the index of the first separator: for C:\x it is 2, so "C:\" is
                        // copied as the root; for C:a\b it is 3, so only "C:" is copied.
                        if (limit == 2L) {
                           result.write(buffer, 3L);
                        } else {
                           result.write(buffer, 2L);
                        }
                     }
                  }
               }

               boolean absolute;
               // Anything written so far, whether a separator or a drive prefix, makes the path
               // absolute, which changes how ".." is handled.
               if (result.size > 0L) {
                  absolute = true;
               } else {
                  absolute = false;
               }

               ArrayList parts = new ArrayList();

               ByteString dot;
               while (true) {
                  boolean exhausted = buffer.exhausted();
                  dot = DOT;
                  if (exhausted) {
                     break;
                  }

                  // Each pass reads one segment and consumes the separator after it, so a//b
                  // yields an empty segment that is dropped below.
                  long end = buffer.indexOfElement(slashes);
                  ByteString part;
                  if (end == -1L) {
                     part = buffer.readByteString(buffer.size);
                  } else {
                     part = buffer.readByteString(end);
                     buffer.readByte();
                  }

                  ByteString dotDot = DOT_DOT;
                  if (Intrinsics.areEqual(part, dotDot)) {
                     // A ".." directly under an absolute root is discarded, so /../a becomes /a
                     // whether or not normalize is set.
                     if (absolute && parts.isEmpty()) {
                        continue;
                     }

                     // With normalize, ".." pops the last kept segment, so a/b/../c becomes a/c. A
                     // relative path with nothing left to pop keeps its leading ".." segments, so
                     // ../../a stays as it is.
                     if (normalize && (absolute || !parts.isEmpty() && !Intrinsics.areEqual(CollectionUtilsKt.last(parts), dotDot))) {
                        // In a UNC path the first segment is never popped, so \\srv\.. stays
                        // \\srv.
                        if (windowsUncPath && parts.size() == 1 || parts.isEmpty()) {
                           continue;
                        }

                        parts.remove(ListUtils.lastIndex(parts));
                        continue;
                     }

                     parts.add(part);
                     continue;
                  }

                  // Single dots and empty segments are dropped, so a/./b and a//b both become a/b.
                  if (!Intrinsics.areEqual(part, dot) && !Intrinsics.areEqual(part, ByteString.EMPTY)) {
                     parts.add(part);
                  }
               }

               int count = parts.size();

               for (int index = 0; index < count; ++index) {
                  if (index > 0) {
                     result.write(separator);
                  }

                  result.write((ByteString) parts.get(index));
               }

               // A path that reduces to nothing becomes ".", as a/.. does with normalize.
               if (result.size == 0L) {
                  result.write(dot);
               }

               return new Token(result.readByteString(result.size));
            }
         }

         // Consumes one leading separator per pass; the first one fixes the output separator.
         byte leading = buffer.readByte();
         if (separator == null) {
            separator = separatorFor(leading);
         }

         ++leadingSlashes;
      }
   }

   /**
    * Maps byte 47 to '/' and 92 to '\'; any other byte throws IllegalArgumentException.
    */
   public static final ByteString separatorFor(byte value) {
      if (value != 47) {
         if (value == 92) {
            return BACKSLASH;
         } else {
            throw new IllegalArgumentException(StringFormatter.concatNumber(value, "not a directory separator: "));
         }
      } else {
         return SLASH;
      }
   }

   /**
    * The same mapping from a string; anything other than "/" or "\" throws.
    */
   public static final ByteString separatorOf(String separator) {
      if (Intrinsics.areEqual(separator, "/")) {
         return SLASH;
      } else if (Intrinsics.areEqual(separator, "\\")) {
         return BACKSLASH;
      } else {
         throw new IllegalArgumentException(StringFormatter.concat("not a directory separator: ", separator));
      }
   }
}
