// Stand-in for AndroidX RecyclerView's DefaultItemAnimator (AAR only); rows are not animated here.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
