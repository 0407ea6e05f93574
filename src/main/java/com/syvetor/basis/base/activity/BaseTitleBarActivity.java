/*
 * Base for activities that supply a layout, optional title bar options and view setup; onCreate
 * calls them in a fixed order: title decision, then content view, then initView.
 */
package com.syvetor.basis.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;

import unnamed.TitleBarOptions;

public abstract class BaseTitleBarActivity extends Activity {

    public abstract int layoutResID();

    @Nullable
    public abstract TitleBarOptions titleBarOptions();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title check runs first because requestWindowFeature must be called before
        // setContentView adds content, or Android throws.
        if (titleBarOptions() == null) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // A layout id of 0 skips setContentView, but initView still runs.
        if (layoutResID() != 0) {
            setContentView(layoutResID());
        }
        initView();
    }
}
