package app.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Immutable pair of two nullable values. toString gives "(b, c)", for example "(1, x)".
 */
public final class Pair<A, B> implements Serializable {
   public final A b;
   public final B c;

   public Pair(A b, B c) {
      this.b = b;
      this.c = c;
   }

   @Override
   public String toString() {
      return "(" + this.b + ", " + this.c + ")";
   }

   @Override
   public int hashCode() {
      A first = this.b;
      // Null parts hash as 0, and the result is 31*hash(b) + hash(c), so (null, null) gives 0.
      int result = (first != null ? first.hashCode() : 0) * 31;
      B second = this.c;
      return result + (second != null ? second.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Pair) {
            Pair pair = (Pair) other;
            // Both parts must match under Intrinsics.areEqual, and any non-Pair object is unequal.
            if (Intrinsics.areEqual(this.b, pair.b) && Intrinsics.areEqual(this.c, pair.c)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
