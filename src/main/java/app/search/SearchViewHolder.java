package app.search;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Keeps a reference to the search view; declares no methods beyond its constructor.
 */
public class SearchViewHolder implements SearchViewCallbacks.Listener {
    public final MaterialSearchView searchView;

    public SearchViewHolder(MaterialSearchView searchView) {
        this.searchView = searchView;
    }
}
