package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class SequenceUtils {
   /**
    * Returns null both for an empty sequence and for a null first element.
    */
   public static Object firstOrNull(Sequence sequence) {
      Iterator iterator = sequence.iterator();
      if (!iterator.hasNext()) {
         return null;
      }
      return iterator.next();
   }

   public static Sequence generateSequence(Function1 nextFunction, Object initialValue) {
      // A null seed gives the empty sequence.
      if (initialValue == null) {
         return SequencesKt.emptySequence();
      }
      return SequencesKt.generateSequence(initialValue, nextFunction);
   }

   public static Sequence transformSequence(Sequence sequence, Function1 transformer) {
      Sequence mapped = SequencesKt.map(sequence, transformer);
      Sequence notNullFilter = SequencesKt.filterNotNull(mapped);
      return notNullFilter;
   }

   /**
    * Empty input gives the shared EmptyList, a single element goes through listOf, and larger
    * inputs get a new ArrayList, so callers cannot rely on mutability.
    */
   public static List toList(Sequence sequence) {
      Iterator iterator = sequence.iterator();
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
