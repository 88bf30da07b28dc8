package app.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Filterable;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Keeps the search view in sync as the text changes, and forwards each change to a filterable
 * adapter when one is set.
 */
public class SearchTextWatcher implements TextWatcher {
    public final MaterialSearchView searchView;

    public SearchTextWatcher(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        searchView.p = text;
        if (searchView.s != null && searchView.s instanceof Filterable) {
            ((Filterable) searchView.s).getFilter().filter(text, searchView);
        }
        searchView.p = searchView.j.getText();
        boolean isEmpty = TextUtils.isEmpty(searchView.p);
        if (!isEmpty) {
            searchView.m.setVisibility(View.VISIBLE);
        } else {
            searchView.m.setVisibility(View.GONE);
        }
        searchView.f(isEmpty);
        // Fires only when the text differs from the value recorded below on the previous change,
        // so repeated identical text is not reported twice.
        if (searchView.q != null && !TextUtils.equals(text, searchView.o)) {
            searchView.q.a(text.toString());
        }
        // Must come after the comparison above, or every change would look unchanged.
        searchView.o = text.toString();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
