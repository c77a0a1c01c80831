/*
 * Shows a small non-interactive popup above an anchor view, holding the title and icon from
 * item_goodview, then slides it upward while fading it and dismisses it when the animation ends.
 * Text and image setters update the views and resize the window from the measured text or drawable
 * size plus mDistance. The animation setters only store values and set mChanged. show positions
 * the window, rebuilds the AnimationSet when mChanged is set and starts it on rootView. Empty text
 * or a null drawable makes the setters throw IllegalArgumentException.
 */
package com.dalvevio.aligames.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvevio.aligames.R;

public class ShowGoodView extends PopupWindow {
       /**
        * Defaults restored by reset; mToY, mDuration and mDistance read DISTANCE and DURATION in
        * their initializers, which works because field initializers run in declaration order.
        */
       int DISTANCE = 40;
       int FROM_Y_DELTA = 0;
       int TO_Y_DELTA = 40;
       float FROM_ALPHA = 1.0f;
       float TO_ALPHA = 0.0f;
       int DURATION = 2000;
       String TEXT = "";
       int TEXT_SIZE = 16;
       int TEXT_COLOR = Color.BLACK;

       private String mText = "";
       private int mTextColor = Color.BLACK;
       private int mTextSize = 16;
       private int mFromY = 0;
       private int mToY = DISTANCE;
       private float mFromAlpha = 1.0f;
       private float mToAlpha = 0.0f;
       private int mDuration = DURATION;
       private int mDistance = DISTANCE;
       /**
        * Set by the animation setters and by setDistance so the next show rebuilds the
        * AnimationSet with the new values.
        */
       private boolean mChanged = false;
       private Context mContext = null;
       private TextView mGood = null;
       private AnimationSet mAnimationSet;
       private View rootView;
       private ImageView icon_image;
       private TextView show_title;

       public ShowGoodView(Context context) {
              super(context);
              mContext = context;
              initView();
       }

       /**
        * 初始化View
        */
       private void initView() {
              RelativeLayout layout = new RelativeLayout(mContext);
              RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
              params.addRule(RelativeLayout.CENTER_HORIZONTAL);
              params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

              //popup window的view的载入
              rootView = LayoutInflater.from(mContext).inflate(R.layout.item_goodview, null);
              icon_image = rootView.findViewById(R.id.icon_image);
              show_title = rootView.findViewById(R.id.show_title);

              //把上面写的文本也提前载入进来
              mGood = new TextView(mContext);
              mGood.setIncludeFontPadding(false);
              mGood.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
              mGood.setTextColor(mTextColor);
              mGood.setText(mText);
              mGood.setLayoutParams(params);

              // Only rootView goes into the layout; mGood is built and measured just to size the
              // window.
              layout.addView(rootView);
              this.setContentView(layout);
              int size = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
              mGood.measure(size, size);
              // The window starts as wide as mGood measured with the empty mText; rootView has not
              // been measured yet, so its measured height is 0 and the starting height is just
              // mDistance.
              this.setWidth(mGood.getMeasuredWidth());
              this.setHeight(mDistance + rootView.getMeasuredHeight());
              //指定背景Drawable对象，可以响应返回键（BACK）或失去焦点而退出窗口；
              //调用方法setFocusable(Boolean)设置PopupWindow是否可以获得焦点
              this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
              //设置PopupWindow是否可以获得焦点
              this.setFocusable(false);
              //设置PopupWindow是否可以触摸
              this.setTouchable(false);
              this.setOutsideTouchable(false);
              mAnimationSet = createAnimation();
       }

       /**
        * 设置文本
        *
        * @param text
        */
       public void setText(String text) {
              if (TextUtils.isEmpty(text)) {
                     throw new IllegalArgumentException("text cannot be null.");
              }
              mText = text;
              show_title.setText(text);
              // Plain text replaces any icon with a transparent background.
              icon_image.setBackground(new ColorDrawable(Color.TRANSPARENT));
              // Width is the text's pixel width, and height is mDistance plus the title's height
              // measured with that width as the limit; e.g. 120 px of text whose title measures 50
              // px tall gives a 120 x 90 window with the default distance 40.
              int textWidth = (int) show_title.getPaint().measureText(text);
              this.setWidth(textWidth);
              this.setHeight(mDistance + getTextViewHeight(show_title, textWidth));
       }

       public void setTextAndImage(String text, Drawable drawable) {
              if (TextUtils.isEmpty(text)) {
                     throw new IllegalArgumentException("text cannot be null.");
              }
              if (drawable == null) {
                     throw new IllegalArgumentException("drawable cannot be null.");
              }
              this.mText = text;
              show_title.setText(text);
              if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                     icon_image.setBackground(drawable);
              }else {
                     icon_image.setBackground(drawable);
              }
              int textWidth = (int) this.show_title.getPaint().measureText(text);
              // Width is icon width plus text width, and height is mDistance plus the icon's
              // intrinsic height, so a title taller than the icon adds no height.
              this.setWidth(drawable.getIntrinsicWidth() + textWidth);
              this.setHeight(mDistance + drawable.getIntrinsicHeight());
       }

       /**
        * 根据textview的width,获得指定的height。
        *
        * @param view
        * @param width
        * @return
        */
       private static int getTextViewHeight(TextView view, int width) {
              // AT_MOST lets the text wrap once it reaches the given width, and an UNSPECIFIED
              // height lets the view report the full height of all its lines.
              view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
              return view.getMeasuredHeight();
       }

       /**
        * 设置文本颜色
        *
        * @param color
        */
       public void setTextColor(int color) {
              mTextColor = color;
              show_title.setTextColor(mTextColor);
       }

       /**
        * 设置文本大小
        *
        * @param size
        */
       private void setTextSize(int size) {
              mTextSize = size;
              show_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
       }

       /**
        * Colour and size go first so that the size setText measures already uses the new text
        * size.
        */
       public void setTextInfo(String text, int color, int size) {
              setTextColor(color);
              setTextSize(size);
              setText(text);
       }

       public void setImage(int id) {
              setImage(mContext.getResources().getDrawable(id, null));
       }

       public void setImage(Drawable drawable) {
              if (drawable == null) {
                     throw new IllegalArgumentException("drawable cannot be null.");
              }
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                     mGood.setBackground(drawable);
              } else {
                     mGood.setBackground(drawable);
              }
              mGood.setText("1");
              this.setWidth(drawable.getIntrinsicWidth());
              this.setHeight(mDistance + drawable.getIntrinsicHeight());
       }

       /**
        * 设置所占距离
        *
        * @param distance
        */
       public void setDistance(int distance) {
              mDistance = distance;
              // mToY follows the distance, so the upward travel equals the extra height added to
              // the window.
              mToY = distance;
              mChanged = true;
              this.setHeight(mDistance + mGood.getMeasuredHeight());
       }

       /**
        * 设置位移，通过动画
        *
        * @param from
        * @param to
        */
       public void setTranslateY(int from, int to) {
              mFromY = from;
              // createAnimation negates mToY, so a positive to moves upward; e.g. from 0 to 40
              // animates from y 0 to y -40.
              mToY = to;
              mChanged = true;
       }

       /**
        * 设置Alpha
        *
        * @param from
        * @param to
        */
       public void setAlpha(float from, float to) {
              mFromAlpha = from;
              mToAlpha = to;
              mChanged = true;
       }

       /**
        * 设置动画持续时间
        *
        * @param duration
        */
       public void setDuration(int duration) {
              mDuration = duration;
              mChanged = true;
       }

       /**
        * 使用默认动画
        */
       public void reset() {
              // Restores only the stored fields; text, colour and size already applied to
              // show_title stay as they are until the setters run again.
              mText = TEXT;
              mTextColor = TEXT_COLOR;
              mTextSize = TEXT_SIZE;
              mFromY = FROM_Y_DELTA;
              mToY = TO_Y_DELTA;
              mFromAlpha = FROM_ALPHA;
              mToAlpha = TO_ALPHA;
              mDuration = DURATION;
              mDistance = DISTANCE;

              mChanged = false;
              mAnimationSet = createAnimation();
       }

       /**
        * 在anchor上方居中显示并播放动画
        *
        * @param anchor
        */
       public void show(View anchor) {
              // A call made while the popup is still showing is ignored, so a show that overlaps
              // does not restart the animation.
              if (!isShowing()) {
                     // showAsDropDown places the window below the anchor's bottom-left, so this y
                     // offset puts the popup's bottom at the anchor's top and the x offset centres
                     // it; e.g. a 200x60 anchor and a 120x90 popup give offsets 40 and -150.
                     int y = -anchor.getHeight() - this.getHeight();
                     this.showAsDropDown(anchor, anchor.getWidth() / 2 - this.getWidth() / 2, y);

                     if (mAnimationSet == null || mChanged) {
                            mAnimationSet = createAnimation();
                            mChanged = false;
                     }
                     // The animation runs on rootView inside the window, not on the window itself.
                     rootView.startAnimation(mAnimationSet);
              }
       }

       /**
        * 创建动画，并且在动画结束的时候调用dismiss()
        */
       private AnimationSet createAnimation() {
              // Also stores the set in mAnimationSet as a side effect; passing true makes both
              // children share the set's interpolator, and the set's duration applies to both.
              mAnimationSet = new AnimationSet(true);
              // ABSOLUTE values are pixels relative to the view's own position, moving it
              // vertically from mFromY to -mToY while x stays at 0.
              TranslateAnimation translateAnimation = new TranslateAnimation(
                      Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                      Animation.ABSOLUTE, mFromY, Animation.ABSOLUTE, -mToY);
              AlphaAnimation alphaAnimation = new AlphaAnimation(mFromAlpha, mToAlpha);
              mAnimationSet.addAnimation(translateAnimation);
              mAnimationSet.addAnimation(alphaAnimation);
              mAnimationSet.setDuration(mDuration);
              mAnimationSet.setAnimationListener(new Animation.AnimationListener() {

                     public void onAnimationStart(Animation animation) {
                     }

                     public void onAnimationRepeat(Animation animation) {

                     }

                     public void onAnimationEnd(Animation animation) {
                            // dismiss is posted instead of being called inside the animation
                            // callback, so it runs after the callback returns; the isShowing check
                            // skips a popup that is already closed.
                            if (isShowing()) {
                                   //通过Handler投递dismiss
                                   new Handler().post(new Runnable() {
                                          @Override
                                          public void run() {
                                                 dismiss();
                                          }
                                   });
                            }

                     }
              });
              return mAnimationSet;
       }
}
