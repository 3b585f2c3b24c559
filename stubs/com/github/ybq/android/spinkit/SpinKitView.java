// Stand-in for the SpinKit spinner library, which no registry here serves: an indeterminate
// ProgressBar that layouts can name as com.github.ybq.android.spinkit.SpinKitView.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
