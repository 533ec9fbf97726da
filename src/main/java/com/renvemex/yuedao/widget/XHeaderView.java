/*
 * Shows a header for pull-down refresh. Its inflated content starts at height 0 and grows through
 * setVisibleHeight; bottom gravity keeps the content at the bottom edge as the header grows.
 * States 0 normal, 1 ready and 2 refreshing switch between the arrow and the progress bar, rotate
 * the arrow and set the hint text. A custom loadText replaces the hint for states 0 and 1 and
 * hides the time text.
 */
package com.renvemex.yuedao.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvemex.yuedao.R;

public class XHeaderView extends LinearLayout {

	private RelativeLayout headerView;
	private ImageView arrowImage;
	private ProgressBar progressBar;

	private TextView hintText;
	private TextView timeText;
	// 0: normal, 1: ready, 2: refreshing
	private int state;

	private boolean refreshing;

	private Animation rotateUp;
	private Animation rotateDown;

	private final int animationDuration = 180;

	// 自定义刷新文字
	private String loadText;

	public XHeaderView(Context context) {
		super(context);
		state = 0;
		init(context);
	}

	public XHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		state = 0;
		init(context);
	}

	@SuppressWarnings("deprecation")
	private void init(Context context) {
		// Zero height at first, so nothing shows until the owner sets a visible height.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, 0);
		headerView = (RelativeLayout) LayoutInflater.from(context).inflate(
				R.layout.vw_header, null);
		addView(headerView, lp);
		setGravity(Gravity.BOTTOM);

		// findViewById on this view finds these because the inflated header was added as a child
		// above.
		arrowImage = (ImageView) findViewById(R.id.header_arrow);
		hintText = (TextView) findViewById(R.id.header_hint_text);

		progressBar = (ProgressBar) findViewById(R.id.header_progressbar);
		timeText = (TextView) findViewById(R.id.mTvTimeTips);

		// fillAfter keeps the arrow at the end angle after the animation; rotateUp turns it to
		// -180 degrees and rotateDown returns it to 0.
		rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF,
					0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setDuration(animationDuration);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setDuration(animationDuration);
		rotateDown.setFillAfter(true);
	}

	@SuppressWarnings("deprecation")
	public void setState(int state) {
		if (state == this.state && refreshing) {
			refreshing = true;
			return;
		}

		if (state == 2) {
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch (state) {
			case 0:
				// Going from ready back to normal animates the arrow back; coming from refreshing
				// just drops any leftover rotation.
				if (this.state == 1) {
					arrowImage.startAnimation(rotateDown);
				}
				if (this.state == 2) {
					arrowImage.clearAnimation();
				}
				if(!TextUtils.isEmpty(loadText)){
					hintText.setText(loadText);
				}else{
					hintText.setText(R.string.header_hint_refresh_normal);
				}

				break;
			case 1:
				// The check keeps a repeated call with state 1 from restarting the flip animation.
				if (this.state != 1) {
					arrowImage.clearAnimation();
					arrowImage.startAnimation(rotateUp);
					if(!TextUtils.isEmpty(loadText)){
						hintText.setText(loadText);
					}else{
						hintText.setText(R.string.header_hint_refresh_ready);
					}
				}
				break;
			case 2:
				// Refreshing always shows the built-in loading string; loadText is not used here.
				hintText.setText(R.string.header_hint_refresh_loading);
				break;
		}
		this.state = state;
	}

	public int getState() {
		return state;
	}

	public void setVisibleHeight(int height) {
		// Negative heights are clamped, so -20 becomes 0.
		if (height < 0)
			height = 0;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
		lp.height = height;
		headerView.setLayoutParams(lp);
	}

	public int getVisibleHeight() {
		// Returns the last laid-out height, which can differ from the value just passed to
		// setVisibleHeight until the next layout pass.
		return headerView.getHeight();
	}

	/**
	 * 自定义刷新文字
	 */
	public void setLoadText(String loadText){
		// The time text is hidden even for null or empty text, while the hints then fall back to
		// the built-in strings.
		this.loadText = loadText;
		timeText.setVisibility(View.INVISIBLE);
	}
}
