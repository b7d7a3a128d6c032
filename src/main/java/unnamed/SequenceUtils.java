/*
 * Static helpers for lazy sequences: taking the first element, generating from a seed, wrapping a
 * mapping in a second stage, and collecting into a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public abstract class SequenceUtils extends CoroutineLauncher {
   public static Object firstOrNull(TransformedSequence sequence) {
      TransformedSequenceIterator iterator = new TransformedSequenceIterator(sequence);
      // An empty sequence gives null.
      if (!iterator.hasNext()) {
         return null;
      }
      return iterator.next();
   }

   public static ItemSequence generateSequence(Function1 nextFunction, Object initialValue) {
      // A null seed gives the empty sequence rather than one holding null.
      if (initialValue == null) {
         return EmptySequence.INSTANCE;
      }
      return new TransformedSequence(new ValueSupplier(12, initialValue), nextFunction);
   }

   public static TransformedSequence transformSequence(ItemSequence sequence, Function1 transformer) {
      TransformedSequence mapped = new TransformedSequence(sequence, transformer);
      // The mapped sequence is wrapped in a second TransformedSequence built with
      // IsNullPredicate(4).
      IsNullPredicate notNullFilter = new IsNullPredicate(4);
      return new TransformedSequence(mapped, notNullFilter);
   }

   public static List toList(ItemSequence sequence) {
      Iterator iterator = sequence.iterator();
      // No elements give EmptyList, one gives a single-element list, and more are copied into an
      // ArrayList.
      if (!iterator.hasNext()) {
         return EmptyList.INSTANCE;
      }
      Object element = iterator.next();
      if (!iterator.hasNext()) {
         return CollectionsKt.listOf(element);
      }
      ArrayList list = new ArrayList<>();
      list.add(element);
      while (iterator.hasNext()) {
         list.add(iterator.next());
      }
      return list;
   }
}
