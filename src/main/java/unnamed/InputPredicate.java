/*
 * Two-form boolean test; each implementer decides what the argument-free form means.
 */
package unnamed;

/**
 * A yes/no test: test(input) tests an input, test() answers without one.
 */
public interface InputPredicate {
    boolean test(PredicateInput input);

    boolean test();
}
