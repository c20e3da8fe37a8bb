/*
 * Pull-to-refresh header for XListView. Its visible part is a content layout that starts at height
 * 0 and is stretched by setting that height. setState switches among 0 (normal), 1 (ready) and 2
 * (refreshing), updating the arrow, progress bar and hint text. Moving between normal and ready
 * flips the arrow with a 180 ms rotation. XListView calls setVisiableHeight as the finger moves
 * and during the return animation, and reads getVisiableHeight, which reports the laid-out height.
 */
package classes.widget.XListView;

import com.pridevex.reim.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

@SuppressLint("InflateParams")
public class XListViewHeader extends LinearLayout {
        
        private LinearLayout contentLayout;
        private ImageView arrowView;
        private ProgressBar progressView;
        private TextView statusView;
        
        // 0: normal, 1: ready, 2: refreshing
        private int state = 0;
        
        private Animation rotateUpAnimation;
        private Animation rotateDownAnimation;

        public XListViewHeader(Context context) {
                super(context);
                initView(context);
        }

        public XListViewHeader(Context context, AttributeSet attrs) {
                super(context, attrs);
                initView(context);
        }
        
        private void initView(Context context) {
                // top header view
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                                0);
                contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(
                                R.layout.xlistview_header, null);
                addView(contentLayout, lp);
                // Bottom gravity places the content at the lower edge of the header.
                setGravity(Gravity.BOTTOM);

                // These lookups run on the header itself and find views inside the inflated
                // content, because that content was just added as a child.
                arrowView = (ImageView) findViewById(R.id.xlistview_header_arrow);
                statusView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
                progressView = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);
                
                // Rotates about the arrow's centre from 0 to -180 degrees when ready; the down
                // animation reverses this. setFillAfter keeps the final angle after each animation
                // ends.
                rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
                                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                                0.5f);
                
                rotateUpAnimation.setDuration(180);
                rotateUpAnimation.setFillAfter(true);
                
                rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                                0.5f);
                rotateDownAnimation.setDuration(180);
                rotateDownAnimation.setFillAfter(true);
        }
        
        public void setState(int state) {
                // updateHeaderHeight calls this on every move event, so returning early on an
                // unchanged state keeps animations from restarting.
                if (state == this.state) {
                        return ;
                }
                
                // Refreshing hides the arrow and shows the progress bar, clearing the held
                // rotation first. Every other value shows the arrow and hides the progress bar.
                if (state == 2) { 
                        arrowView.clearAnimation();
                	arrowView.setVisibility(View.INVISIBLE);
                	progressView.setVisibility(View.VISIBLE);
                } else { 
                        arrowView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.INVISIBLE);
                }
                
                switch (state) {
                case 0:
                        // From ready, the arrow rotates back down; from refreshing, its animation
                        // is cleared so it shows unrotated.
                        if (this.state == 1) {
                                arrowView.startAnimation(rotateDownAnimation);
                        }
                        if (this.state == 2) {
                                arrowView.clearAnimation();
                        }
                        statusView.setText(R.string.pull_refresh_default_hint);
                        break;
                        
                case 1:
                        // Entering ready flips the arrow up from a cleared position and shows the
                        // ready hint.
                        if (this.state != 1) {
                                arrowView.clearAnimation();
                                arrowView.startAnimation(rotateUpAnimation);
                                statusView.setText(R.string.pull_refresh_ready_hint);
                        }
                        break;
                        
                case 2:
                        statusView.setText(R.string.list_status_refreshing_hint);
                        break;
                        
                // Values other than 0, 1 and 2 still change the two views' visibility and are
                // stored, but the text is left as it was.
                default:
                }
                
                this.state = state;
        }
        
        public void setVisiableHeight(int height) {
                // Negative heights are clamped to 0; for example, a visible height of 20 with a
                // delta of -30 gives -10, which becomes 0.
                if (height < 0) {
                        height = 0;
                }
                LayoutParams lp = (LayoutParams) contentLayout
                                .getLayoutParams();
                lp.height = height;
                contentLayout.setLayoutParams(lp);
        }

        public int getVisiableHeight() {
                // Reports the laid-out height, so a new height from setVisiableHeight shows here
                // only after the next layout pass.
                return contentLayout.getHeight();
        }
}
