/*
 * Vertical index bar that draws each letter in an equal slot and maps the touch height to a
 * letter. Touches update the highlighted index, call the listener and show the letter in an
 * optional overlay TextView. setSelectItem sets the highlight from outside, and onDraw paints the
 * highlighted entry in a different color.
 */
package com.MIRIVO.sph.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elravia.sp.R;
import com.garrolia.basekit.utils.StringUtils2;

public class SideBar extends View {
	// 触摸事件
	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
	// 26个字母
	private String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z", "#" };
	/**
	 * The last letter set through setSelectItem; while it is null, lifting the finger clears the
	 * highlight.
	 */
	private String selectLetter ;
	/**
	 * -1 means no entry is highlighted.
	 */
	private int selectLetterIndex = -1;
	private Paint paint = new Paint();
	private TextView textView;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();// 获取对应高度
		int width = getWidth(); // 获取对应宽度
		// Integer division; any leftover pixels stay unused at the bottom.
		int singleHeight = height / letters.length;// 获取每一个字母的高度

		for (int i = 0; i < letters.length; i++) {
			paint.setTypeface(Typeface.DEFAULT_BOLD);// 设置字体
			paint.setAntiAlias(true);// 设置抗锯齿
			paint.setTextSize(30f);// 设置字体的大小
			if(i == selectLetterIndex){
				paint.setColor(getResources().getColor(R.color.c_fb5f5c));
				paint.setFakeBoldText(true);
			}else{
				paint.setColor(getResources().getColor(R.color.color_222222));// 设置颜色
			}
			// 计算每一个字母的X,Y坐标
			float posX = width / 2 - paint.measureText(letters[i]) / 2;
			// The baseline sits at the bottom of slot i. Example: height 540 gives 20px slots, so
			// entry 2 is drawn with its baseline at y 60.
			float posY = singleHeight * i + singleHeight;
			canvas.drawText(letters[i], posX, posY, paint);

			// Reset because the highlighted branch turns on fake bold, which would otherwise carry
			// over to the next letter; typeface, antialias and size are set again on each pass.
			paint.reset();// 重置画笔
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Stops parents such as a scrolling list from taking the gesture while the finger is on
		// the bar.
		getParent().requestDisallowInterceptTouchEvent(true);

		final int action = (event.getAction());
		final float y = event.getY();
		final int oldSelectLetterIndex = selectLetterIndex;
		final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
		// Example: height 540 and y 95 give 95 / 540 * 27, about 4.75, cast to 4, so E. The cast
		// truncates toward zero, so a y slightly above the top still gives 0.
		final int c = (int) (y / getHeight() * letters.length);
		switch (action) {
		case MotionEvent.ACTION_UP:
			// If setSelectItem has set a letter, the highlight stays on the last touched entry.
			if(selectLetter == null){
				selectLetterIndex = -1;
				invalidate();
			}
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
			break;
		default:
			// The listener and overlay update only when the finger moves into a different entry
			// inside the range.
			if (oldSelectLetterIndex != c) {
				if (c >= 0 && c < letters.length) {
					if (listener != null) {
						listener.onLetterChanged(letters[c]);
					}
					if (textView != null) {
						textView.setText(letters[c]);
						textView.setVisibility(View.VISIBLE);
					}
					selectLetterIndex = c;
					invalidate();
				}
			}
			break;
		}

		// Always consumes the event; super is not called, so onTouchEvent is not reached through
		// this path.
		return true;
	}
	
	//设置索引
	public void setLetters(String[] letters){
		// There is no invalidate here, so the new letters show on the next redraw.
		this.letters = letters;
	}
	
	//设置显示剧中提示字母的控件
	public void setTextView(TextView view){
		textView = view;
	}
	
	//设置监听
	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener){
		this.onTouchingLetterChangedListener = listener;
	}
	
	public interface OnTouchingLetterChangedListener{  
		public void onLetterChanged(String letter);  
	}

	public void setSelectItem(String letter){
		selectLetter = letter;
		// Only a match moves the highlight; an unknown letter is still stored in selectLetter.
		for(int i = 0; i < letters.length; i++){
			if(StringUtils2.isEqual(letter, letters[i])){
				selectLetterIndex = i;
				invalidate();
				return;
			}
		}

	}
}
