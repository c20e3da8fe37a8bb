package classes.widget;

import android.view.KeyEvent;
import android.view.View;

/**
 * The enter key in the search field runs the bar's search, as the search button does.
 */
class SearchKeyListener implements View.OnKeyListener {
    final SearchBar searchBar;

    SearchKeyListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            searchBar.hideKeyboard();
            if (searchBar.searchListener != null) {
                searchBar.searchListener.onSearch();
            }
            return true;
        }
        return false;
    }
}
