/*
 * Builds a title bar in code from the TopBar styleable attributes. It creates left and right
 * buttons, left and right images and a centred title, places them with RelativeLayout rules, and
 * gives every child a click listener class built with this bar. The left button starts hidden, and
 * the right button is shown only when right text is set. Before each measure, AutoLayoutHelper
 * adjusts the children, and child layout params parsed from XML are AutoRelativeLayout params,
 * which that helper works with.
 */
package com.renvemex.yuedao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.util.TimeUtils;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoLayoutHelper;

/**
 * 顶部标题栏 <br/>
 * 可包含左、右按钮，标题.
 */
public class Topbar extends RelativeLayout {
    private final AutoLayoutHelper layoutHelper = new AutoLayoutHelper(this);

    private int leftTextColor;
    private int rightTextColor;
    private Button leftButton, rightButton;

    private int titleColor;
    private String title;

    private String leftText;
    private String rightText;

    private float titleSize;
    private float leftTextSize;
    private float rightTextSize;

    private TextView titleView;

    private ImageView leftImage;

    private ImageView rightImage;
    private LayoutParams leftParams, rightParams, titleParams, leftImageParams,
            rightImageParams;

    /**
     * Set through setOnTopbarClickListener; it is package-private.
     */
    TopbarListener clickListener;

    public Topbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 按 TopBar 属性的索引读取
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.TopBar);
        leftTextColor = ta.getColor(R.styleable.TopBar_leftTextColor, 0);
        leftText = ta.getString(R.styleable.TopBar_leftText);
        leftTextSize = ta.getDimension(R.styleable.TopBar_leftTextSize, 0);
        rightTextColor = ta.getColor(R.styleable.TopBar_rightTextColor, 0);
        rightTextSize = ta.getDimension(R.styleable.TopBar_rightTextSize, 0);
        rightText = ta.getString(R.styleable.TopBar_rightText);
        titleSize = ta.getDimension(R.styleable.TopBar_titleSize, 0);
        titleColor = ta.getColor(R.styleable.TopBar_titleColor, 0);
        title = ta.getString(R.styleable.TopBar_title);
        ta.recycle();
        leftButton = new Button(context);
        rightButton = new Button(context);
        leftImage = new ImageView(context);
        rightImage = new ImageView(context);
        titleView = new TextView(context);
        // apply attribute values
        leftButton.setTextColor(leftTextColor);
        leftButton.setBackgroundResource(R.drawable.selector_mycenter);
        leftButton.setGravity(Gravity.CENTER);
        leftButton.setTextSize(16f);
        leftButton.setText(leftText);
        // The left button stays hidden until setleftBtIsVisiable(true) is called.
        leftButton.setVisibility(View.GONE);

        // The right button is styled and shown only for non-empty right text. Its padding is 10 dp
        // horizontally and 2 dp vertically, converted to pixels by TimeUtils.dp2px.
        if (!TextUtils.isEmpty(rightText)) {
            setrightBtIsVisiable(true);
            rightButton.setTextColor(rightTextColor);
            rightButton.setBackgroundResource(R.drawable.selector_mycenter);
            rightButton.setTextSize(16f);
            rightButton.setGravity(Gravity.CENTER);
            rightButton.setPadding(
                    TimeUtils.dp2px(getContext(), 10f),
                    TimeUtils.dp2px(getContext(), 2f),
                    TimeUtils.dp2px(getContext(), 10f),
                    TimeUtils.dp2px(getContext(), 2f));
            rightButton.setText(rightText);
        } else {
            setrightBtIsVisiable(false);
        }

        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(18f);
        titleView.setGravity(Gravity.CENTER);
        titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        titleView.setSingleLine(true);
        // A long title is limited to one line of about 13 ems, with the middle replaced by an
        // ellipsis.
        titleView.setMaxEms(13);

        // This runs after super, so it replaces any background given in XML with the theme colour.
        setBackgroundColor(getResources().getColor(R.color.theme_color));

        leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT, TRUE);
        // Later children are drawn on top of earlier ones, so the title covers the buttons and the
        // images cover everything.
        addView(leftButton, leftParams);

        rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
        addView(rightButton, rightParams);

        titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
        // The title is centred on the whole bar, not on the space between the buttons.
        addView(titleView, titleParams);

        leftImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The images start with no position rules, which puts them at the top left until
        // setLeftImage or setRightImage gives them new params.
        addView(leftImage, leftImageParams);

        rightImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        addView(rightImage, rightImageParams);

        leftButton.setOnClickListener(new TopbarLeftClickListener(this));
        leftImage.setOnClickListener(new TopbarLeftImageClickListener(this));
        rightImage.setOnClickListener(new TopbarRightImageClickListener(this));
        rightButton.setOnClickListener(new TopbarRightClickListener(this));
    }

    public void setOnTopbarClickListener(TopbarListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setleftBtIsVisiable(boolean visible) {
        if (visible) {
            leftButton.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the button's space in the layout.
            leftButton.setVisibility(View.GONE);
        }
    }

    public void setrightBtIsVisiable(boolean visible) {
        if (visible) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }
    }

    public void setLeftImage(int res) {
        leftImage.setImageResource(res);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // The new params centre the image vertically at the left edge with 10 dp padding on each
        // side; the leftImageParams field keeps the old params.
        params.addRule(CENTER_VERTICAL, TRUE);
        leftImage.setLayoutParams(params);
        leftImage
                .setPadding(TimeUtils.dp2px(getContext(), 10f), 0,
                        TimeUtils.dp2px(getContext(), 10f), 0);
    }

    public void setRightImage(int res) {
        rightImage.setImageResource(res);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // The image is right-aligned with 5 dp padding on the left and 20 dp on the right, and it
        // fills the bar's height.
        params.addRule(ALIGN_PARENT_RIGHT, TRUE);
        rightImage.setLayoutParams(params);
        rightImage
                .setPadding(TimeUtils.dp2px(getContext(), 5f), 0,
                        TimeUtils.dp2px(getContext(), 20f), 0);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public interface TopbarListener {
        void onRightClick();

        void onLeftClick();
    }

    public ImageView getRightIv() {
        return rightImage;
    }

    @Override
    public AutoRelativeLayout.LayoutParams generateLayoutParams(
            AttributeSet attrs) {
        // Gives children inflated from XML the params type that AutoLayoutHelper adjusts.
        return new AutoRelativeLayout.LayoutParams(getContext(),
                attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Adjustment is skipped in the layout editor and must come before super.onMeasure so the
        // measure uses the adjusted params.
        if (!isInEditMode()) {
            layoutHelper.adjustChildren();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
