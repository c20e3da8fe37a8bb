/*
 * Footer row for XListView that shows either a hint or a progress view, and can be stretched by
 * raising its content's bottom margin. setState picks what is visible: 1 shows the ready hint, 2
 * shows the progress view, and any other value shows the current default hint. setHint changes
 * that default and shows it at once. XListView reads and writes the bottom margin while the footer
 * is pulled and while it animates back.
 */
package classes.widget.XListView;

import com.pridevex.reim.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XListViewFooter extends LinearLayout {
        
        private View contentView;
        private View loadingView;
        private TextView hintView;

        /**
         * The hint shown in the normal state; setHint replaces it, and every later normal setState
         * call shows the new text.
         */
        private int hintResId = R.string.list_status_default_hint;
        
        public XListViewFooter(Context context) {
                super(context);
                initView(context);
        }
        
        public XListViewFooter(Context context, AttributeSet attrs) {
                super(context, attrs);
                initView(context);
        }
        
        /**
         * @param state
         *            - 1: ready, 2: loading, otherwise normal
         */
        public void setState(int state) {
                // Both views are hidden first and then exactly one is shown, so nothing from an
                // earlier state stays visible.
                hintView.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.INVISIBLE);
                hintView.setVisibility(View.INVISIBLE);
                if (state == 1) {
                        hintView.setVisibility(View.VISIBLE);
                        hintView.setText(R.string.list_status_ready_hint);
                } else if (state == 2) {
                        loadingView.setVisibility(View.VISIBLE);
                } else {
                        hintView.setVisibility(View.VISIBLE);
                        hintView.setText(hintResId);
                }
        }
        
        public void setHint(int resId) {
                hintResId = resId;
                hintView.setText(hintResId);
        }
        
        public void setBottomMargin(int height) {
                // A negative request leaves the margin unchanged rather than clamping it; for
                // example, a margin of 10 asked to become -5 stays at 10.
                if (height < 0) {
                        return ;      
                }

                // Here LayoutParams resolves to LinearLayout.LayoutParams, so the cast needs the
                // content view's parent to be a LinearLayout.
                LayoutParams lp = (LayoutParams) contentView
                        .getLayoutParams();
                lp.bottomMargin = height;
                contentView.setLayoutParams(lp);
        }

        public int getBottomMargin() {
                LayoutParams lp = (LayoutParams) contentView
                                .getLayoutParams();
                return lp.bottomMargin;
        }

        private void initView(Context context) {
        	// Inflated with no parent, so explicit layout params are set after addView to make the
        	// row fill the width and wrap its height.
        	LinearLayout moreView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
                addView(moreView);
                moreView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                                LayoutParams.WRAP_CONTENT));
                
                contentView = moreView.findViewById(R.id.xlistview_footer_content);
                loadingView = moreView.findViewById(R.id.xlistview_footer_progressbar);
                hintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
        }
}
