/*
 * A generic base tied to one binding type. Subclasses return their layout id from the no-argument
 * onCreate, set up views in initView and load data in initData. mContext is simply the activity
 * itself.
 */
package flc.ast;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's screens: shows the layout that onCreate() names through its binding, then runs
 * initView() and initData(); clicks on views that use this as their listener go to
 * onClickCallback.
 */
public abstract class BaseAc<VDB extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {
    public VDB mDataBinding;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be a data-binding layout. The binding is assigned here, before initView,
        // so subclasses can use mDataBinding there.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        // initView always runs before initData, so views and listeners are in place when data is
        // loaded.
        initView();
        initData();
    }

    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    /**
     * Empty by default. Subclasses override it, and HomeActivity still calls super first.
     */
    protected void onClickCallback(View v) {
    }

    /**
     * The screens' dialogs close themselves after a button; the screen holds no dialog of its own
     * to close.
     */
    public void dismissDialog() {
    }
}
