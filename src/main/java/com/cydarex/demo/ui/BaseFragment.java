/*
 * Sends droidparts view creation through onPreCreateView so subclasses can override that method.
 * After the activity is created, it logs the class name and then calls the empty
 * onPostActivityCreated hook.
 */
package com.cydarex.demo.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.droidparts.fragment.Fragment;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    // droidparts 2.9.6 names this hook onCreateView; the fragments here override onPreCreateView.
    @Override
    protected View onCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return onPreCreateView(savedInstanceState, inflater, container);
    }

    /**
     * Reaches the droidparts version through super. Calling onCreateView here would land back in
     * the override above and recurse.
     */
    public View onPreCreateView(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(savedInstanceState, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(getClass().getName(), "onActivityCreated()");
        // Called after super.onActivityCreated, so overrides see the activity already created.
        onPostActivityCreated();
    }

    protected void onPostActivityCreated() {

    }
}
