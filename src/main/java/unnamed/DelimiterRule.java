package unnamed;

import org.commonmark.node.Text;
import org.commonmark.parser.delimiter.DelimiterRun;

/**
 * Parameters for processing delimiters such as emphasis or strikethrough.
 */
public interface DelimiterRule {
  /**
   * @return Opening delimiter character.
   */
  char getOpeningCharacter();

  /**
   * @return Closing delimiter character.
   */
  char getClosingCharacter();

  /**
   * @return Minimum number of delimiter characters used (inclusive).
   */
  int getMinLength();

  /**
   * Determine how many (if any) of the delimiter characters should be used.
   *
   * @param open  Opening delimiter run.
   * @param close Closing delimiter run.
   * @return How many of the delimiter characters should be used. 0 if none.
   */
  int getDelimiterUse(DelimiterRun open, DelimiterRun close);

  /**
   * Process a match, wrapping the nodes between opener and closer.
   *
   * @param open  Opening delimiter run.
   * @param close Closing delimiter run.
   * @param use   Number of delimiters that were marked as used.
   */
  void process(Text open, Text close, int use);
}
