package unnamed;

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
  int getDelimiterUse(DelimiterInfo open, DelimiterInfo close);

  /**
   * Process a match, wrapping the nodes between opener and closer.
   *
   * @param open  Opening delimiter run.
   * @param close Closing delimiter run.
   * @param use   Number of delimiters that were marked as used.
   */
  void process(TextNode open, TextNode close, int use);
}
