package com.dormetra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The list row's more button, inflated from item_counter. */
public class MyImageView extends ImageView {
    /**
     * Layout inflation calls this two-argument constructor.
     */
    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
