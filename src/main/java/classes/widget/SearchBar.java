/*
 * A search bar built from a layout with a back image, a clearable text field and a search text
 * button, all reporting to one SearchListener. Clicks on back and search call onBack and onSearch
 * when a listener is set; nothing happens while it is null. The keyword-only overload of
 * setOnSearchListener wraps its callback in a SearchListener that reads the field's text when the
 * search fires and ignores back. The remaining methods act directly on the text field, the button
 * or the soft keyboard.
 */
package classes.widget;

import com.pridevex.reim.R;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchBar extends LinearLayout {
        
        private ClearEditText searchEditText;
        private TextView searchButton;
        
        /**
         * May stay null; both click handlers check it before calling, and each setOnSearchListener
         * overload replaces it.
         */
        SearchListener searchListener;
        
        public SearchBar(Context context) {
                super(context);   
            initView(context);
        }
        
        public SearchBar(Context context, AttributeSet attrs){
            super(context, attrs);
            initView(context);
        }

        public SearchBar(Context context, AttributeSet attrs, int defStyle) {
                super(context, attrs, defStyle);               
                initView(context);
        }
        
        /**
         * init view
         * @param context
         */
        private void initView(Context context){
        	LayoutInflater inflater = LayoutInflater.from(context);
	          
        	// With attachToRoot set to true, the inflated views are added to this bar and the
        	// returned view is the bar itself, so the lookups below search this bar's children.
        	View view = inflater.inflate(R.layout.search_bar, this, true);
        	
        	ImageView backImageView = (ImageView) view.findViewById(R.id.back_image_view);
        	backImageView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (searchListener != null) {
						searchListener.onBack();
					}
				}
			});
        	
        	searchEditText = (ClearEditText) view.findViewById(R.id.search_edit_text);
        	// The key listener is handed this bar rather than a listener, so it works from the
        	// bar's state at the time a key arrives.
        	searchEditText.setOnKeyListener(new SearchKeyListener(this));
        	
        	searchButton = (TextView) view.findViewById(R.id.search_text_view);
        	searchButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (searchListener != null) {
						searchListener.onSearch();
					}
				}
			});
      
        }

        public void setHint(int resId) {
        	searchEditText.setHint(resId);
        }
        
        /**
         * Clears the editable in place, so any text watchers added through addTextWatcher are told
         * about the change.
         */
        public void clearKeyword() {
        	searchEditText.getText().clear();
        }
        
        public void showSearchButton() {
        	searchButton.setVisibility(View.VISIBLE);
        }
        
        public void hideSearchButton() {
        	searchButton.setVisibility(View.GONE);
        }
        
        /**
         * Returns the text exactly as typed, including an empty string and surrounding spaces.
         */
        public String getKeyword() {
        	return searchEditText.getText().toString();
        }

        /**
         * SearchListener search implement
         * @param listener
         */
        public void setOnSearchListener(SearchListener listener) {
                this.searchListener = listener;
        }

        /**
         * Search with the keyword only; back does nothing.
         */
        public interface OnSearchListener {
                void onSearch(String keyword);
        }

        /**
         * The keyword is read when onSearch fires, not when the listener is set, so each search
         * sees the text current at that moment; this overload also replaces any SearchListener set
         * earlier.
         */
        public void setOnSearchListener(final OnSearchListener listener) {
                setOnSearchListener(new SearchListener() {
                        public void onSearch() {
                                listener.onSearch(getKeyword());
                        }

                        public void onBack() {
                        }
                });
        }
        
        public void addTextWatcher(TextWatcher textWatcher) {
        	this.searchEditText.addTextChangedListener(textWatcher);
        }
        
        /**
        * Hide keyboard
        */
        public void hideKeyboard() {
                if (searchEditText != null) {
                        // The soft keyboard is hidden using the text field's window token, with no
                        // extra flags.
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                }
        }      
}
