/*
 * Base fragment giving subclasses a fixed view setup. onCreateView reads the arguments, inflates
 * the layout id from setView, binds views with ButterKnife, keeps the activity and its application
 * context, and registers with OttoManager. It then calls setting, initView and setListener in that
 * order. onDestroyView unbinds and unregisters.
 */
package cn.alvodex.commons.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class CommFragment extends Fragment implements CommViewInferface {
    public Context context;
    protected View rootView;
    public Activity activity;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getArgs(getArguments());
        // Inflated with no parent, so the root view's layout_ attributes are not applied.
        rootView = inflater.inflate(setView(), null);
        ButterKnife.bind(this, rootView);
        activity = getActivity();
        context = activity.getApplicationContext();
        OttoManager.register(this);
        // These hooks run after binding and registration, so bound views and the context are
        // ready.
        setting();
        initView();
        setListener();
        return rootView;
    }

    public abstract void setting();
    public abstract void initView();
    public abstract void setListener();
    protected abstract void getArgs(Bundle bundle);
    protected abstract int setView();

    protected void startActivity(Class cls) {
        startActivity(cls, null);
    }

    protected void startActivity(Class cls, Bundle bundle) {
        // Does nothing before onCreateView sets activity, or once the activity is finishing.
        if (cls == null || activity == null || activity.isFinishing()) return;
        Intent intent = new Intent();
        if (bundle != null)
            intent.putExtras(bundle);
        intent.setClass(activity, cls);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        OttoManager.unregister(this);
    }

}
