package unnamed;

/**
 * Input of InputPredicate.test.
 */
public interface PredicateInput {
}
