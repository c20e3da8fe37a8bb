package classes.widget;

/**
 * SearchBar's back and search actions.
 */
public interface SearchListener {
    void onSearch();

    void onBack();
}
