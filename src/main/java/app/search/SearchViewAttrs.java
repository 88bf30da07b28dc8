package app.search;

/**
 * Attribute ids read from the search view's styled attributes.
 */
public final class SearchViewAttrs {

    /**
     * Keep these ascending; styled-attribute results are read back by position in this array.
     */
    public static final int[] attrs = {
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.hint,
            2130969147,
            2130969148,
            2130969149,
            2130969152,
            2130969153,
            2130969155,
    };
}
