/*
 * Trampoline screen that opens a route through ARouter as soon as its view is initialised and then
 * finishes itself.
 */
package com.syvetor.vipgift;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.activity.BaseTitleBarActivity;

import unnamed.StringDecoder;
import unnamed.TitleBarOptions;

public class StartActivity extends BaseTitleBarActivity {

    @Override
    public int layoutResID() {
        // No layout resource id is supplied.
        return 0;
    }

    @Nullable
    @Override
    public TitleBarOptions titleBarOptions() {
        return null;
    }

    @Override
    public void initView() {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();

        // Finishing right after navigation removes this screen from the back stack, so Back skips
        // it.
        finish();
    }
}
