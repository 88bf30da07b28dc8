/*
 * Value pair with structural equality: equals, hashCode and toString all read both parts, and
 * either part may be null. Serializing a pair succeeds only when both parts are serializable.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Immutable pair of two nullable values. toString gives "(first, second)", for example "(1, x)".
 */
public final class Pair<A, B> implements Serializable {
   public final A first;
   public final B second;

   public Pair(A first, B second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public String toString() {
      return "(" + this.first + ", " + this.second + ")";
   }

   @Override
   public int hashCode() {
      A first = this.first;
      // Null parts hash as 0, and the result is 31*hash(first) + hash(second), so (null, null) gives 0.
      int result = (first != null ? first.hashCode() : 0) * 31;
      B second = this.second;
      // Traced: Pair(1, "x") gives 1*31 + 120 = 151, since Integer 1 hashes to 1 and "x" hashes to
      // 120.
      return result + (second != null ? second.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      // The same instance returns true at once; otherwise the type arguments are not compared, so
      // a Pair<Integer, String> equals a Pair<Object, Object> with equal parts.
      if (this != other) {
         if (other instanceof Pair) {
            Pair pair = (Pair) other;
            // Both parts must match under Intrinsics.areEqual, and any non-Pair object is unequal.
            if (Intrinsics.areEqual(this.first, pair.first) && Intrinsics.areEqual(this.second, pair.second)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
