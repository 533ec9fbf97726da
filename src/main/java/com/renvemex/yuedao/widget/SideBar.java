/*
 * Draws a vertical index of 26 letters plus "#", and reports the letter under the finger. onDraw
 * splits the height into 28 equal rows and centres one letter in each of the first 27, drawing the
 * selected one in blue and bold. dispatchTouchEvent maps the touch y to the same rows, tells the
 * listener when the row changes, and shows the letter in an optional TextView. On finger up the
 * selection is cleared, the background is made transparent and that TextView is hidden.
 * selectedIndex links the touch handling to the drawing.
 */
package com.renvemex.yuedao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renvemex.yuedao.QzlApplication;
import com.renvemex.yuedao.R;
import com.renvemex.yuedao.util.TimeUtils;

public class SideBar extends View {
    //触摸事件
    private SideBarListener listener;

    private TextView textView;

    /**
     * Drawing and touch mapping both use its length, so changing the array changes the row count
     * in both places.
     */
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z", "#"};
    /**
     * 选中的索引
     */
    private int selectedIndex = -1;
    /**
     * One Paint is restyled and reset for each letter.
     */
    private Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float ch = this.getHeight(); //获得自定义View的高度
        float cw = this.getWidth(); //获取自定义View的宽度，将字母绘制在中间使用
        // 每个字母所占的平均高度
        float singleHeight = ch / (LETTERS.length + 1);
        for (int i = 0; i < LETTERS.length; i++) {
            //设置画笔的颜色
            paint.setColor(getResources().getColor(R.color.Cr_888888));
            //Typeface.DEFAULT_BOLD 使用默认字体，并且加粗效果
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            //设置抗锯齿效果
            paint.setAntiAlias(true);
            // The style is set again inside the loop because paint.reset() at the end of each pass
            // clears it.
            paint.setTextSize(TimeUtils.dp2px(QzlApplication
                    .getInstance(), 10f));
            if (i == selectedIndex){
                //加粗和更改字体颜色
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            }
            //相当于设置X这个属性的效果
            float xPos = cw / 2 - paint.measureText(LETTERS[i]) / 2;
            //相当于设置Y这个属性的效果
            float yPos = singleHeight * i + singleHeight / 2
                    + textHeight(LETTERS[i]) / 1.5f;
            //绘制字母
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // The reset keeps the selected letter's colour and fake bold from reaching the next
            // letter.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction(); //获得事件
        final float currentY = event.getY();//获得点击的高度
        final int oldIndex = selectedIndex; //之前选中的索引
        final SideBarListener listener = this.listener; //当前的监听器
        // Touch rows are height / 28 tall, as drawn. For example, y = 280 on a 560 px view gives
        // 14, which is "O". A y just above the top truncates to 0, and values out of range, the
        // empty last row among them, are dropped by the bounds check below.
        final int index = (int) (currentY / getHeight() * (LETTERS.length + 1));//算出点击的字母的索引
        switch (action) {
            case MotionEvent.ACTION_UP:
                // Finger up reports nothing to the listener. Any action other than up, including
                // cancel, takes the default branch below.
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//当手指离开时让背景透明
                selectedIndex = -1; // 当手指离开时取消选中
                invalidate(); //重绘当前onDraw()
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);//弹窗消失
                }
                break;
            default:
                //MotionEvent.ACTION_DOWN+MotionEvent.ACTION_MOVE
                setBackgroundResource(R.drawable.sidebar_background);
                // The listener fires only when the row changes and lies between 0 and 26. A touch
                // outside that range keeps the old selection.
                if (oldIndex != index) { // 判断如果点击的位置不等于之前的位置
                    if (index >= 0 && index < LETTERS.length) { // 边界处理
                        if (listener != null) {
                            listener.onTouchingLetterChanged(LETTERS[index]);
                        }
                        if (textView != null) {
                            textView.setText(LETTERS[index]);
                            textView.setVisibility(View.VISIBLE);
                        }
                        selectedIndex = index;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true consumes every event, so this view receives the whole gesture.
        return true;
    }

    /**
     * The height is measured with the paint's current size and typeface, so it must be called
     * after those are set.
     */
    private float textHeight(String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }


    public void setOnTouchingLetterChangedListener(SideBarListener listener) {
        this.listener = listener;
    }

    public interface SideBarListener {
        void onTouchingLetterChanged(String s);
    }
}
