package com.torvara.zhizhu.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torvara.zhizhu.R;
import com.torvara.zhizhu.databinding.LayoutTitleBinding;
import com.torvara.zhizhu.tools.Tools;

/**
 * Title bar of every screen: a status-bar strip above a title row. BaseActivity finds it by the tag
 * "titleBar" to size the strip.
 */
public class TitleBar extends LinearLayout {

    /**
     * Null until addDefaultLeftBack is called.
     */
    public ImageView leftImg;

    private final LayoutTitleBinding binding;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setTag("titleBar");
        binding = LayoutTitleBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        binding.title.setText(array.getString(R.styleable.TitleBar_android_text));
        if (array.hasValue(R.styleable.TitleBar_android_textColor)) {
            binding.title.setTextColor(array.getColor(R.styleable.TitleBar_android_textColor, 0));
        }
        if (array.hasValue(R.styleable.TitleBar_android_textSize)) {
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.TitleBar_android_textSize, 0));
        }
        binding.title.setTypeface(null, array.getInt(R.styleable.TitleBar_android_textStyle, Typeface.NORMAL));
        // Only the status-bar strip shows, without the title row.
        if (array.getBoolean(R.styleable.TitleBar_isOnlyState, false)) {
            binding.rlTitle.setVisibility(GONE);
        }
        array.recycle();
    }

    public void setTitle(CharSequence title) {
        binding.title.setText(title);
    }

    /**
     * Puts the image at the left of the title row as leftImg; the caller sets what a tap does.
     */
    public void addDefaultLeftBack(int resId) {
        leftImg = new ImageView(getContext());
        leftImg.setImageResource(resId);
        leftImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int size = Tools.dp2px(getContext(), 48);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        binding.rlTitle.addView(leftImg, params);
    }

    /**
     * Screens draw under the status bar, so the strip takes its height.
     */
    public void setStatesBarParams(Activity activity) {
        ViewGroup.LayoutParams params = binding.vState.getLayoutParams();
        params.height = Tools.getStatusBarHeight(activity);
        binding.vState.setLayoutParams(params);
    }
}
