/*
 * Shows a footer for pull-up loading. It inflates vw_footer, shows either a hint text or a
 * progress bar for states 0 normal, 1 ready and 2 loading, and exposes its bottom margin and
 * height so the owning list can drive it.
 */
package com.renvemex.yuedao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvemex.yuedao.R;

/**
 * Pull-up footer view.
 */
public class XFooterView extends LinearLayout {

	private View footerView;
	private View progressBar;
	private TextView hintText;
	// 0: normal, 1: ready, 2: loading
	private int state;

	private Animation rotateUp;
	private Animation rotateDown;

	private final int animationDuration = 180;

	public XFooterView(Context context) {
		super(context);
		state = 0;
		init(context);
	}

	public XFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		state = 0;
		init(context);
	}

	@SuppressWarnings("deprecation")
	private void init(Context context) {
		// Inflate layout according to the vw_footer.xml
		footerView = LayoutInflater.from(context).inflate(R.layout.vw_footer, null);
		// Within this LinearLayout subclass, LayoutParams means LinearLayout.LayoutParams, and the
		// casts in the margin and height methods depend on that.
		footerView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		addView(footerView);
		// The progress bar
		progressBar = footerView.findViewById(R.id.footer_progressbar);
		// The loading text that will be updated at the appropriate time
		hintText = (TextView) footerView.findViewById(R.id.footer_hint_text);

		// Animation effects
		rotateUp = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUp.setDuration(animationDuration);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDown.setDuration(animationDuration);
		rotateDown.setFillAfter(true);
	}

	/**
	 * Set the footerView state: 0 normal, 1 ready, 2 loading
	 */
	@SuppressWarnings("deprecation")
	public void setState(int state) {
		// Setting the same state again changes nothing.
		if (state == this.state)
			return;

		// Only state 2 shows the progress bar. Any other value, even one outside 0 to 2, shows the
		// hint, leaves its text as it was and is still stored.
		if (state == 2) {
			// Show the progress bar while loading
			progressBar.setVisibility(View.VISIBLE);
			hintText.setVisibility(View.INVISIBLE);
		} else {
			hintText.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch (state) {
			case 0:
				hintText.setText(R.string.footer_hint_load_normal);
				break;
			case 1:
				if (this.state != 1) {
					hintText.setText(R.string.footer_hint_load_ready);
				}
				break;
			case 2:
				// The text is kept while loading; it is hidden anyway.
				break;
		}
		this.state = state;
	}

	public int getState() {
		return state;
	}

	/**
	 * The footerView visible bottom distance
	 */
	public void setBottomMargin(int height) {
		// Negative values are ignored, so setBottomMargin(-5) leaves the previous margin.
		if (height < 0)
			return;
		LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
		lp.bottomMargin = height;
		footerView.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
		return lp.bottomMargin;
	}

	/**
	 * Hide the footer view.
	 */
	public void collapse() {
		LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
		// A height of 0 hides the footer but keeps it among the children; expand restores the
		// wrapped height.
		lp.height = 0;
		footerView.setLayoutParams(lp);
	}

	public void expand() {
		LayoutParams lp = (LayoutParams) footerView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		footerView.setLayoutParams(lp);
	}

    public void setFootText(String footText){
        // Null is ignored, keeping the current hint.
        if(footText != null){
            hintText.setText(footText);
        }
    }

    public String getFootText(){
        return hintText.getText().toString();
    }

}
